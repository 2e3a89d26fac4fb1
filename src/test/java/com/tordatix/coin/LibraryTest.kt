/*
 * Checks the report client, log collection and file download against the server. client() clears
 * the singleton before calling getInstance, so each call builds a client with the given app key.
 * Events hooks the download response's success, failure and progress callbacks right after
 * doDownLoad returns. The download tests then wait until either a path or a failure has been
 * recorded.
 */
package com.tordatix.coin

import com.tordatix.http.HttpManager
import com.tordatix.http.request.DownLoadRequest
import com.tordatix.http.request.doDownLoad
import com.tordatix.http.response.DownLoadResponse
import com.tordatix.http.worker.DownLoadWorker
import model.ReportInfo
import model.ReportResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import report.DefaultReportClient
import java.io.File

class LibraryTest : AppTest() {

    private fun client(appKey: String) = run { DefaultReportClient.instance = null; DefaultReportClient.getInstance(app, appKey) }

    /**
     * bizType is taken as given, so a null biz type can be sent.
     */
    private fun info(bizType: String?) = ReportInfo().apply {
        this.bizType = bizType
        version = "1.0"
        token = "t1"
        deviceId = "d1"
        extras = mapOf("model" to "robo")
    }

    @Test
    fun reportReachesServerAndResolvesItsStatus() {
        // With key1 and a biz type, the status is STATUS_OK. An empty key gives
        // STATUS_APPKEY_ERROR, and both a null biz type and an unreachable server give
        // STATUS_RETRY.
        val ok = client("key1").sendReport(info("pay"))
        assertEquals(ReportResponse.STATUS_OK, ok.resolveStatus())
        assertTrue(ok.isSuccessFlag)
        val got = server.reports.last()
        assertEquals("key1", got["appKey"].asString)
        assertEquals("t1", got["bizData"].asJsonObject["token"].asString)
        assertEquals("d1", got["deviceData"].asJsonObject["deviceId"].asString)
        assertEquals(ReportResponse.STATUS_APPKEY_ERROR, client("").sendReport(info("pay")).resolveStatus())
        assertEquals(ReportResponse.STATUS_RETRY, client("key1").sendReport(info(null)).resolveStatus())
        // Points the server property at port 1 on loopback. The finally block restores the real
        // server URL so later tests reach it.
        System.setProperty(HttpManager.SERVER, "http://127.0.0.1:1/")
        try {
            assertEquals(ReportResponse.STATUS_RETRY, client("key1").sendReport(info("pay")).resolveStatus())
        } finally {
            System.setProperty(HttpManager.SERVER, server.url())
        }
    }

    @Test
    fun logCollectReachesServer() {
        assertTrue(client("key1").logCollect("打开图纸失败"))
        assertEquals("打开图纸失败", server.logs.last()["content"].asString)
        // Empty log content is not sent and returns false.
        assertFalse(client("key1").logCollect(""))
    }

    private class Events(val response: DownLoadResponse) {
        var path: String? = null
        var failed: Throwable? = null
        val progress = mutableListOf<Int>()

        init {
            response.actionSuccess = { path = it.path }
            response.actionFailed = { failed = it.throwable }
            response.actionProgress = { progress += it.progress }
        }
    }

    private fun download(url: String, dest: File) =
        Events(DownLoadRequest(url).doDownLoad(dest = dest.path, name = "m.json", clazz = DownLoadWorker::class.java))

    @Test
    fun downloadLandsInDestWithProgress() {
        val dest = File(app.cacheDir, "down")
        val events = download(server.url() + "files/members.json", dest)
        waitFor { events.path != null || events.failed != null }
        // The file lands as dest/m.json with the same text as stubs/server/members.json, and at
        // least one progress value must have been reported.
        assertEquals("${dest.path}/m.json", events.path)
        assertEquals(File("stubs/server/members.json").readText(), File(dest, "m.json").readText())
        assertTrue(events.progress.isNotEmpty())
    }

    @Test
    fun failingDownloadReportsFailure() {
        val events = download(server.url() + "files/missing.json", File(app.cacheDir, "down"))
        waitFor { events.path != null || events.failed != null }
        // A missing file must report a failure and never set a path.
        assertNull(events.path)
        assertTrue(events.failed != null)
    }
}

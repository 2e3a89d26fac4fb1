/*
 * Runs a blocking download as a WorkManager Worker. It reads url, dest, name and bufferSize from
 * inputData and streams the response body into dest/name. Progress goes out as a percentage plus
 * byte counts. Any exception, including an absent input key or a null body, is logged and becomes
 * Result.failure.
 */
package com.tordatix.http.worker

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import androidx.work.Data
import com.tordatix.core.request.coreService
import com.tordatix.log.KLog
import java.io.File

/**
 * Downloads the url of its input into dest/name, publishing progress under the keys doDownLoad reads.
 */
class DownLoadWorker(context: Context, params: WorkerParameters) : Worker(context, params) {

    override fun doWork(): Result = runCatching {
        // The !! throws when a key is absent, and runCatching turns that into a failure.
        val url = inputData.getString("$KEY.url")!!
        val file = File(inputData.getString("$KEY.dest")!!, inputData.getString("$KEY.name")!!)
        val response = coreService.download("bytes=0-", url).execute()
        val body = response.body() ?: throw Throwable("download failed: ${response.code()}")
        val total = body.contentLength()
        // Falls back to a 1024-byte buffer when no bufferSize was put.
        val buffer = ByteArray(inputData.getLong("$KEY.bufferSize", 1024L).toInt())
        // Creates any missing folders so the output stream can open the file.
        file.parentFile?.mkdirs()
        var current = 0L
        var percent = -1
        body.byteStream().use { input ->
            file.outputStream().use { output ->
                while (true) {
                    val read = input.read(buffer)
                    if (read < 0) break
                    output.write(buffer, 0, read)
                    current += read
                    // Example: 512 of 2048 bytes gives 25; an unknown length (contentLength -1)
                    // keeps the value 0. Progress is published only when the percentage changes,
                    // not after every read.
                    val now = if (total > 0) (current * 100 / total).toInt() else 0
                    if (now != percent) {
                        percent = now
                        setProgressAsync(
                            Data.Builder().putInt("$KEY.progress", now).putLong("$KEY.currentSize", current)
                                .putLong("$KEY.totalSize", total).build()
                        )
                    }
                }
            }
        }
        Result.success()
    }.getOrElse {
        KLog.e("download failed:$it")
        Result.failure()
    }

    companion object {
        const val KEY = "com.rainy.http.rxjava.download"
    }
}

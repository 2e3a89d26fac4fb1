/*
 * Runs the app's own login, user-info, member, config and PUT code against the server and checks
 * what gets stored. In the user tests, activation comes first because it creates the server-side
 * user whose id and token the later calls use. The two config tests show that a config that is
 * unavailable or cannot be read still runs the completion callback and keeps the audit and pure
 * defaults. Whenever the server property is switched, it is restored in finally.
 */
package com.tordatix.coin

import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpServer
import com.tordatix.base.constant.CommonRequestConstant
import com.tordatix.base.utils.BasicUtil
import com.tordatix.base.utils.CommonConfigUtil
import com.tordatix.base.utils.LoginUtil
import com.tordatix.base.utils.UserInfoUtil
import com.tordatix.base.view.vm.CommonUserVM
import com.tordatix.core.request.coreService
import com.tordatix.http.HttpManager
import com.tordatix.ktx.spGetString
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.io.File
import java.net.InetSocketAddress

/** The replacement server through the app's own request code. */
class ServerTest : AppTest() {

    @Test
    fun activationStoresTheServersToken() {
        // failed rethrows the error, so a failed activation fails the test.
        runBlocking { LoginUtil.active(failed = { throw it }) }
        val token = CommonUserVM.userToken.value!!
        assertTrue(token.isNotEmpty())
        // The server holds a user under the stored userId, and the token in the view model equals
        // the one kept in storage.
        assertTrue(server.users.containsKey(CommonUserVM.userId.value))
        assertEquals(token, CommonUserVM.getUserTokenFromStore())
    }

    @Test
    fun userInfoRefreshesAKnownTokenAndLogsOutAnUnknownOne() {
        runBlocking { LoginUtil.active(failed = { throw it }) }
        CommonUserVM.isLogIn.value = true
        // The nickname is changed on the server side, so the refresh must copy it into the view
        // model.
        server.users[CommonUserVM.userId.value]!!.nickname = "新昵称"
        runBlocking { UserInfoUtil.getUserInfo() }.getOrThrow()
        assertEquals("新昵称", CommonUserVM.userNickName.value)
        assertTrue(BasicUtil.isLogin())

        // An unknown token gets code 401. That logs the user out and resets the nickname to the
        // guest name.
        CommonUserVM.userToken.value = "unknown"
        assertEquals(401, runBlocking { UserInfoUtil.getUserInfo() }.getOrThrow().code)
        assertFalse(BasicUtil.isLogin())
        assertEquals("游客", CommonUserVM.userNickName.value)
    }

    @Test
    fun membersAreTheDataFilesPrices() {
        val file = JsonParser.parseString(File("stubs/server/members.json").readText()).asJsonArray
        val members = runBlocking { BasicUtil.getMember() }.getOrThrow().data!!
        // Prices and names must match the data file in the same order.
        assertEquals(file.map { it.asJsonObject["realPrice"].asInt }, members.map { it.realPrice })
        assertEquals(file.map { it.asJsonObject["memberName"].asString }, members.map { it.memberName })
    }

    @Test
    fun configUnavailableLeavesTheDefaultsAndLocationIsStored() {
        var done = false
        // The result arrives only through the callback, so the test waits for done. With no
        // config, audit and pure stay true, the config string is empty, and the user IP key is
        // still written.
        runBlocking { CommonConfigUtil().getConfig { done = true } }
        waitFor { done }
        assertTrue(BasicUtil.isAudit())
        assertTrue(BasicUtil.isPure())
        assertEquals("", BasicUtil.getConfig())
        assertEquals("127.0.0.1", spGetString("com.tordatix.common.config.user.ip"))
    }

    @Test
    fun configThatCannotBeReadStillLeadsOnWithTheDefaults() {
        // A one-off server on an ephemeral port answers every path with code 200 and a data field
        // that is a plain string. Audit must stay true, and the callback must still run.
        val garbled = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/") { ex ->
                val bytes = """{"code":200,"data":"garbled"}""".toByteArray()
                ex.sendResponseHeaders(200, bytes.size.toLong())
                ex.responseBody.use { it.write(bytes) }
            }
            start()
        }
        System.setProperty(HttpManager.SERVER, "http://127.0.0.1:${garbled.address.port}/")
        try {
            var done = false
            runBlocking { CommonConfigUtil().getConfig { done = true } }
            waitFor { done }
            assertTrue(BasicUtil.isAudit())
        } finally {
            System.setProperty(HttpManager.SERVER, server.url())
            garbled.stop(0)
        }
    }

    @Test
    fun putSendsItsFieldsAsAForm() {
        val feeds = server.feedbacks.size
        val answer = runBlocking {
            // Empty headers and one field. The server must record the content, decoded back to the
            // same text, at the index the feedback count had before the call.
            coreService.doPut(CommonRequestConstant.URL_FEED, hashMapOf(), hashMapOf("content" to "PUT 反馈"))
        }
        assertEquals(200, answer.code())
        assertEquals("PUT 反馈", server.feedbacks[feeds]["content"])
    }
}

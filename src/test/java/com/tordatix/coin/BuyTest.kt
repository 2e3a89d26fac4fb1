/*
 * Robolectric tests of the membership purchase screen against AppTest's server: the price list, a
 * signed-out buyer, and the WeChat and Alipay payment paths. Helpers sign a user in through
 * LoginUtil and wait for the server to record that user's order. WeChat's pay answer is delivered
 * by starting the activity the app asked for, and WXAppStandIn.setPaid decides whether that answer
 * reports success.
 */
package com.tordatix.coin

import com.tencent.mm.opensdk.openapi.WXAppStandIn
import com.tordatix.base.utils.LoginUtil
import com.tordatix.base.view.vm.CommonUserVM
import com.tordatix.coin.ui.act.BuyAct
import com.tordatix.login.act.LogInAct
import com.tordatix.base.view.act.WebAct
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The buy screen, its price list and payment through the stand-ins. */
class BuyTest : AppTest() {

    /**
     * Reset after every test, so a paid answer chosen by one test cannot reach the next, whose
     * flow may expect a failure.
     */
    @After
    fun unpaid() = WXAppStandIn.setPaid(false)

    /** The buy screen once the server's prices are shown. */
    private fun buyScreen(): BuyAct = Robolectric.buildActivity(BuyAct::class.java).setup().get().also {
        // Prices arrive from the server in the background, so the screen is only usable once the
        // list has rows.
        waitFor { it.binding.priceList.childCount > 0 }
    }

    private fun login(): String {
        // runBlocking waits for the login call to finish; any failure is rethrown, so the test
        // stops there.
        runBlocking { LoginUtil.active(failed = { throw it }) }
        CommonUserVM.isLogIn.value = true
        return CommonUserVM.userId.value!!
    }

    /** The order the server made for [user], once it is there. */
    private fun orderOf(user: String): Map<String, Any> {
        // Orders are created asynchronously, so this polls until one exists for the user; single
        // then also requires that there is exactly one.
        waitFor { server.orders.values.any { it["userId"] == user } }
        return server.orders.values.single { it["userId"] == user }
    }

    /** The WeChat stand-in's pay answer, through the app's entry activity. */
    private fun wechatAnswers() {
        waitFor { shadowOf(app).peekNextStartedActivity() != null }
        startNext()
    }

    private fun paidReports(user: String) = server.paySuccesses.filter { it["userId"] == user }

    @Test
    fun theScreenListsThreeOfTheServersPrices() {
        val buy = buyScreen()
        val shown = screen(buy)
        // Only three of the server's prices may appear, and 永久会员 must not be among them.
        assertTrue(shown.containsAll(listOf("月度会员", "18.0", "30.0", "季度会员", "年度会员", "128.0")))
        assertFalse(shown.contains("永久会员"))
        assertEquals(3, buy.binding.priceList.adapter!!.itemCount)
    }

    @Test
    fun loggedOutBuyOpensLoginAndTheTermsOpenTheWebPage() {
        val buy = buyScreen()
        tap(buy.window.decorView, "立即开通")
        // Without a login, 立即开通 must open LogInAct and create no order on the server.
        assertEquals(LogInAct::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertTrue(server.orders.isEmpty())
        tap(buy.window.decorView, "《会员服务协议》")
        val web = shadowOf(app).nextStartedActivity
        assertEquals(WebAct::class.java.name, web.component!!.className)
        // The terms link must open WebAct on a page whose URL ends in member.html.
        assertTrue(web.getStringExtra(WebAct.URL)!!.endsWith("member.html"))
    }

    @Test
    fun unpaidWechatBuyCreatesTheChosenOrderAndToastsTheFailure() {
        val user = login()
        val buy = buyScreen()
        // With no selection the order carries memberId 1, as the paid test shows; tapping 季度会员
        // first must change it to 2.
        tap(buy.window.decorView, "季度会员")
        idle()
        tap(buy.window.decorView, "立即开通")
        assertEquals("2", orderOf(user)["memberId"])
        assertEquals("wechat", orderOf(user)["payType"])
        wechatAnswers()
        // With setPaid false the WeChat answer is a failure, which must show the 支付失败 toast, leave
        // no loading dialog and no paid report, and keep the screen open.
        waitFor { lastToast() == "支付失败" }
        assertNull(dialog())
        assertTrue(paidReports(user).isEmpty())
        assertFalse(buy.isFinishing)
    }

    @Test
    fun paidWechatBuyReportsRefreshesTheUserAndCloses() {
        val user = login()
        WXAppStandIn.setPaid(true)
        val buy = buyScreen()
        // Renaming the server's user before paying lets the test see that the user was fetched
        // again after payment.
        server.users[user]!!.nickname = "付费用户"
        tap(buy.window.decorView, "立即开通")
        wechatAnswers()
        waitFor { buy.isFinishing }
        assertEquals("支付成功", lastToast())
        // The single pay-success report must name the same order the server created for this
        // purchase.
        assertEquals(orderOf(user)["orderId"], paidReports(user).single()["orderId"])
        assertEquals("1", orderOf(user)["memberId"])
        assertEquals("付费用户", CommonUserVM.userNickName.value)
        assertFalse(CommonUserVM.isVIP.value!!)
    }

    @Test
    fun switchingToAlipayChangesTheSelectionAndEndsUnpaid() {
        val user = login()
        val buy = buyScreen()
        fun icon(view: android.widget.ImageView) = shadowOf(view.drawable).createdFromResId
        // Before any tap the first payment type shows svg_rect_check_icon; after choosing Alipay
        // the two icons swap.
        assertEquals(R.mipmap.svg_rect_check_icon, icon(buy.binding.firstTypeIcon))
        tap(buy.window.decorView, "支付宝支付")
        idle()
        assertEquals(R.mipmap.shape_rect_checked_icon, icon(buy.binding.firstTypeIcon))
        assertEquals(R.mipmap.svg_rect_check_icon, icon(buy.binding.secondTypeIcon))
        tap(buy.window.decorView, "立即开通")
        // Waits up to 15 seconds, instead of the default 10, for the failure toast.
        waitFor(15) { lastToast() == "支付失败" }
        assertEquals("alipay", orderOf(user)["payType"])
        assertNull(dialog())
        assertTrue(paidReports(user).isEmpty())
    }
}

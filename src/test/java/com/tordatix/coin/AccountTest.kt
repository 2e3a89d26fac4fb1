/*
 * Robolectric tests that drive the account screens the way a user would, tapping views by their
 * visible text against the server that AppTest starts and resets login state for. Each test builds
 * its activities fresh and idles the main looper so posted work and server answers can land. It
 * then checks the result through toasts, recorded intents, shown text, the server's user records
 * and CommonUserVM state.
 */
package com.tordatix.coin

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.tordatix.base.bean.user.info.UserInfo
import com.tordatix.base.utils.BaseSp
import com.tordatix.base.utils.BasicUtil
import com.tordatix.base.view.act.FeedAct
import com.tordatix.base.view.act.WebAct
import com.tordatix.base.view.vm.CommonUserVM
import com.tordatix.coin.ui.act.BuyAct
import com.tordatix.coin.ui.act.MainAct
import com.tordatix.coin.ui.fg.MineFg
import com.tordatix.coin.vm.ShareVM
import com.tordatix.coin.wxapi.WXEntryActivity
import com.tordatix.ktx.spGetBoolean
import com.tordatix.ktx.spGetInt
import com.tordatix.login.act.LogInAct
import com.tordatix.login.ktx.startLogInDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The mine tab, login with WeChat or QQ, the login dialog, logout. */
class AccountTest : AppTest() {

    /**
     * Uses the window's decor view, so taps and text searches also reach views outside the content
     * layout.
     */
    private fun Activity.root(): View = window.decorView

    /**
     * Idling before the tap lets start-up work posted to the main looper finish; idling after lets
     * the tab switch settle before the caller inspects it.
     */
    private fun mineTab(): MainAct = Robolectric.buildActivity(MainAct::class.java).setup().get().also {
        idle()
        tap(it.root(), "我的")
        idle()
    }

    /** The login screen with the agreement ticked. */
    private fun agreedLogin(): LogInAct = Robolectric.buildActivity(LogInAct::class.java).setup().get().also {
        // Ticks the agreement box through its binding, because the login buttons are refused until
        // it is ticked.
        it.binding.imgSelect.performClick()
    }

    @Test
    fun loginIsRefusedUntilTheAgreementIsTicked() {
        val login = Robolectric.buildActivity(LogInAct::class.java).setup().get()
        for (button in listOf("微信登录", "QQ登录")) {
            tap(login.root(), button)
            assertEquals("请同意隐私政策和用户协议", lastToast())
            assertNull(dialog()) // no loading: no login started
        }
        // Advances the looper a full second, so any delayed login work would already have run
        // before the assertions that nothing happened.
        idle(1000)
        // nextStartedActivity removes what it returns, so null here means no activity was started
        // at all.
        assertNull(shadowOf(app).nextStartedActivity)
        assertFalse(BasicUtil.isLogin())
        assertFalse(login.isFinishing)
    }

    @Test
    fun wechatLoginFromTheMineTabShowsTheServersUser() {
        val main = mineTab()
        // The tap must start LogInAct; Robolectric only records the intent, so startNext creates
        // the activity from it.
        tap(main.root(), "游客")
        val login = startNext() as LogInAct
        assertEquals(View.GONE, login.binding.imgImgNight.visibility) // the colour extras apply
        login.binding.imgSelect.performClick()
        tap(login.root(), "微信登录")
        idle()
        startNext() // WeChat answers through the entry activity
        // The login screen closing itself is the signal that the login completed.
        waitFor { login.isFinishing }
        assertEquals("登录成功", lastToast())
        // The server keeps users by id, so the id CommonUserVM now holds must be one the server
        // created; the non-null assertion fails the test otherwise.
        val user = server.users[CommonUserVM.userId.value]!!
        assertTrue(user.nickname.startsWith("微信用户"))
        idle()
        assertTrue(screen(main).containsAll(listOf(user.nickname, "ID: ${user.userId}")))
        val avatar = main.supportFragmentManager.fragments.filterIsInstance<MineFg>().single().binding.userAvatar
        // The avatar must still be the default image, which is checked by the resource its
        // drawable was created from.
        assertEquals(R.mipmap.ic_drawer_user_heard_def, shadowOf(avatar.drawable).createdFromResId)
    }

    @Test
    fun qqLoginStoresTheServersUser() {
        val login = agreedLogin()
        tap(login.root(), "QQ登录")
        waitFor { login.isFinishing }
        assertTrue(BasicUtil.isLogin())
        assertTrue(server.users[CommonUserVM.userId.value]!!.nickname.startsWith("QQ用户"))
        // The in-memory token must equal the stored one, showing the login was persisted and not
        // only held in the view model.
        assertEquals(CommonUserVM.userToken.value, CommonUserVM.getUserTokenFromStore())
    }

    @Test
    fun aWechatAnswerWithAnotherStateFailsAndTheScreenStays() {
        val login = agreedLogin()
        tap(login.root(), "微信登录")
        idle()
        // The answer handed to WXEntryActivity carries a state other than the one the login sent,
        // and that mismatch must make the login fail.
        val answer = shadowOf(app).nextStartedActivity.putExtra("_wxapi_sendauth_resp_state", "forged")
        Robolectric.buildActivity(WXEntryActivity::class.java, answer).setup()
        idle(1000)
        assertEquals("登录失败", lastToast())
        assertNull(dialog())
        assertFalse(login.isFinishing)
        assertFalse(BasicUtil.isLogin())
    }

    @Test
    fun theLoginDialogAsksForTheAgreementThenLogsInWithWechat() {
        val act = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var done = false
        // Shows the login dialog over a bare FragmentActivity; the success callback flips done,
        // which is what the test later waits on.
        BasicUtil.startLogInDialog(act, R.drawable.ic_vip_icon, action = {}, success = { done = true })
        val sheet = dialog()!!
        tap(sheet.window!!.decorView, "微信一键登录")
        assertEquals("请同意隐私政策和用户协议", lastToast())
        sheet.findViewById<View>(com.rainy.login.R.id.img_select).performClick()
        tap(sheet.window!!.decorView, "微信一键登录")
        // With the agreement ticked, the tap must close the sheet before the WeChat round trip
        // starts.
        assertFalse(sheet.isShowing)
        idle()
        startNext()
        waitFor { done }
        assertTrue(BasicUtil.isLogin())
        assertNull(dialog())
    }

    @Test
    fun theVipRowFollowsTheUserAndOpensBuy() {
        BaseSp.setOnLineStatus(1) // out of audit mode the row shows
        val main = mineTab()
        assertTrue(screen(main).contains("开通会员，解锁全部功能"))
        tap(main.root(), "立即开通")
        assertEquals(BuyAct::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        // Changing isVIP directly must switch the row from the offer to the member text once the
        // looper runs.
        CommonUserVM.isVIP.value = true
        idle()
        assertTrue(screen(main).contains("尊贵会员"))
        assertFalse(screen(main).contains("开通会员，解锁全部功能"))
    }

    @Test
    fun theMineItemsOpenTheirPages() {
        val main = mineTab()
        // Taps an item and returns the intent it started; the test fails if no intent was
        // recorded.
        fun opened(item: String): Intent = tap(main.root(), item).let { shadowOf(app).nextStartedActivity }
        assertEquals(FeedAct::class.java.name, opened("意见反馈").component!!.className)
        assertEquals("隐私政策", opened("隐私政策").getStringExtra(WebAct.TITLE))
        assertEquals("用户协议", opened("用户协议").getStringExtra(WebAct.TITLE))
        // 联系我们 must open an ACTION_SENDTO intent rather than an app screen.
        assertEquals(Intent.ACTION_SENDTO, opened("联系我们").action)
    }

    @Test
    fun logoutAndDeregisterClearTheUserOnlyOnConfirm() {
        val main = mineTab()
        for ((item, sure, done) in listOf(Triple("退出登录", "退出", "退出成功"), Triple("注销用户", "注销", "注销成功"))) {
            // Each round first forces a logged-in state, because the previous round logged the
            // user out.
            CommonUserVM.isLogIn.value = true
            CommonUserVM.userToken.value = "token"
            tap(main.root(), item)
            // Cancelling must close the dialog and leave the user logged in.
            tap(dialog()!!.window!!.decorView, "取消")
            assertNull(dialog())
            assertTrue(BasicUtil.isLogin())
            Thread.sleep(600) // the items take one tap in 500 ms
            tap(main.root(), item)
            tap(dialog()!!.window!!.decorView, sure)
            assertFalse(BasicUtil.isLogin())
            // After confirming, the stored token must read as an empty string.
            assertEquals("", CommonUserVM.getUserTokenFromStore())
            assertEquals(done, lastToast())
            Thread.sleep(600)
        }
    }

    @Test
    fun userInfoWithoutDataKeepsTheStoredMemberType() {
        CommonUserVM.vipType.value = 2
        // A 200 answer with no user data must leave the stored member type at the 2 set just
        // before, while isVIP stays false.
        CommonUserVM.refreshUserInfo(UserInfo(200, null))
        assertEquals(2, spGetInt("com.tordatix.common_user_is_vip_type", 0))
        assertFalse(CommonUserVM.isVIP.value!!)
    }

    @Test
    fun thePersonalSwitchIsStored() {
        // Starting from off, the first tap must store true under custom_1 and the second tap
        // false.
        ShareVM.custom.value = false
        val main = mineTab()
        tap(main.root(), "个性化")
        assertTrue(spGetBoolean("custom_1"))
        tap(main.root(), "个性化")
        assertFalse(spGetBoolean("custom_1"))
    }
}

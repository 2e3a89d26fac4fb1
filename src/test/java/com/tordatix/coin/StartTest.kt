/*
 * Follows the launch path from the splash screen to the main screen and checks the main screen's
 * tabs, its back key and the rules that decide whether ads may show. The splash asks for privacy
 * consent unless it was given before, then starts MainAct. With online status 1, a splash ad is
 * tried, and whether it shows or fails, the path still ends in MainAct. resetAds clears the splash
 * ad id after each test, so a test that sets it does not affect the next. The back-key test
 * installs a SecurityManager so the app's exit can be seen without ending the test JVM.
 */
package com.tordatix.coin

import android.app.Activity
import android.view.KeyEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.ComponentActivity
import com.tordatix.base.mode.shield.ShieldManager
import com.tordatix.base.utils.AppStatus
import com.tordatix.base.utils.BaseSp
import com.tordatix.base.constant.CommonSPConstant
import com.tordatix.base.view.vm.CommonShareVM
import com.tordatix.basic.AppConfig
import com.tordatix.coin.ui.act.MainAct
import com.tordatix.coin.ui.act.SplashAct
import com.tordatix.coin.ui.fg.MineFg
import com.tordatix.ktx.spPutBoolean
import com.tordatix.topon.bean.AdSplashBean
import com.tordatix.topon.splash.AdSplash
import com.tordatix.topon.splash.OnAdSplashListener
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild

class StartTest : AppTest() {

    @After
    fun resetAds() {
        AppConfig.topOn.splash = ""
    }

    private fun splash(): SplashAct = Robolectric.buildActivity(SplashAct::class.java).setup().get().also { idle() }

    private fun reachesMain(): MainAct {
        // Waits until some activity has been started, then pops it. The cast fails unless that
        // activity is MainAct.
        waitFor { shadowOf(app).peekNextStartedActivity() != null }
        return (startNext() as MainAct).also { idle() }
    }

    @Test
    fun firstRunAgreesToPrivacyAndReachesMain() {
        val splash = splash()
        // Agreeing must store consent, finish the splash and land on a main screen showing its
        // three tabs.
        assertTrue(screen(splash).any { it.contains("《隐私政策》") })
        dialog()!!.findViewById<View>(com.rainy.base.R.id.tv_dialog_privacy_agree).performClick()
        assertTrue(screen(reachesMain()).containsAll(listOf("首页", "cad", "我的")))
        assertTrue(AppStatus.isAgree())
        assertTrue(splash.isFinishing)
    }

    @Test
    fun refusingPrivacyClosesTheSplash() {
        val splash = splash()
        // Refusing finishes the splash without storing consent and without starting anything.
        dialog()!!.findViewById<View>(com.rainy.base.R.id.tv_dialog_privacy_refresh).performClick()
        assertTrue(splash.isFinishing)
        assertFalse(AppStatus.isAgree())
        assertNull(shadowOf(app).peekNextStartedActivity())
    }

    @Test
    fun secondStartSkipsTheDialogAndActivatesTheDevice() {
        // With consent already stored, no dialog appears, and reaching main adds exactly one user
        // on the server.
        AppStatus.setAgree()
        val users = server.users.size
        splash()
        assertNull(dialog())
        reachesMain()
        assertEquals(users + 1, server.users.size)
    }

    @Test
    fun splashAdIsShownOrFailsAndStillReachesMain() {
        AppStatus.setAgree()
        BaseSp.setOnLineStatus(1)
        // With no splash ad id, the ad fails, yet the splash still finishes and main starts. With
        // the id set, the ad text appears in the fl container before main is reached.
        val failed = splash()
        reachesMain()
        assertTrue(failed.isFinishing)

        AppConfig.topOn.splash = "splash"
        val shown = splash()
        waitFor { texts(shown.findViewById(R.id.fl)).contains("广告") }
        reachesMain()
    }

    @Test
    fun aSplashAdLoadedInTheBackgroundAndGoneByResumeStillLeadsOn() {
        // Calls AdSplash's callbacks directly, in the order pause, loaded, resume. The ad loads
        // while the activity is paused, and the resume must still deliver onAdFinish.
        val act = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        var finished = false
        val splash = AdSplash()
        splash.show(act, AdSplashBean("splash", viewGroup = FrameLayout(act)), splash, object : OnAdSplashListener {
            override fun onAdFinish() { finished = true }
            override fun onAdTimeOut() {}
            override fun onAdFailed() {}
        })
        splash.onPause(act)
        splash.onAdLoaded(false)
        splash.onResume(act)
        assertTrue(finished)
    }

    @Test
    fun aClosedMainScreenNoLongerWatchesOtherScreens() {
        // After main is destroyed, starting another activity must leave adInsertOtherActFrom at
        // false.
        Robolectric.buildActivity(MainAct::class.java).setup().destroy()
        CommonShareVM.adInsertOtherActFrom.value = false
        Robolectric.buildActivity(Activity::class.java).setup()
        assertEquals(false, CommonShareVM.adInsertOtherActFrom.value)
    }

    @Test
    fun tabsSwitchFragmentsWithAnInterstitialOnlyWhenAdsAreAllowed() {
        val main = Robolectric.buildActivity(MainAct::class.java).setup().get()
        idle()
        // Offline, switching to 我的 shows MineFg as the only visible fragment, with no dialog.
        // Online, switching back shows the ad text.
        click(main, "我的")
        assertTrue(main.supportFragmentManager.fragments.single { it.isVisible } is MineFg)
        assertNull(dialog())

        BaseSp.setOnLineStatus(1)
        click(main, "首页")
        idle()
        assertTrue(screen(main).contains("广告"))
    }

    private fun click(activity: Activity, title: String) {
        val found = ArrayList<View>()
        // findViewsWithText matches any view whose text contains the title, so the exact TextView
        // is picked and its parent, the tab container, is clicked.
        activity.window.decorView.findViewsWithText(found, title, View.FIND_VIEWS_WITH_TEXT)
        (found.first { it is TextView && it.text == title }.parent as View).performClick()
        idle()
    }

    @Test
    fun backTwiceWithinASecondQuits() {
        val main = Robolectric.buildActivity(MainAct::class.java).setup().get()
        val back = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)
        // The first press is consumed and shows the press-again toast.
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, back))
        assertEquals("再按一次退出", lastToast())
        // The test expects idle(1100) to outlast the window. So this press only starts a new
        // window and the activity stays open, while the next press, right after it, quits.
        idle(1100)
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back)
        assertFalse(main.isFinishing)
        // The trap must be in place before the quitting press. The SecurityException from
        // checkExit is swallowed, and the manager is removed in finally so later tests run
        // normally. status 0 means the code passed to exit was 0.
        val exit = ExitTrap()
        try {
            main.onKeyDown(KeyEvent.KEYCODE_BACK, back)
        } catch (quit: SecurityException) {
        } finally {
            System.setSecurityManager(null)
        }
        assertTrue(main.isFinishing && exit.status == 0)
    }

    /** Catches exitProcess so that the test JVM lives on. */
    private class ExitTrap : SecurityManager() {
        /**
         * Stays null until checkExit runs.
         */
        var status: Int? = null

        init {
            System.setSecurityManager(this)
        }

        /**
         * Allows every other permission check, so only exit is blocked.
         */
        override fun checkPermission(perm: java.security.Permission) {}

        /**
         * Throwing here stops Runtime.exit from going on with the shutdown.
         */
        override fun checkExit(status: Int) {
            this.status = status
            throw SecurityException("exit $status")
        }
    }

    @Test
    fun shieldsDecideFromWhatTheyRead() {
        // Starting from a state that allows ads, each step changes one input. A stored user-agree
        // click turns ads off. Config ad_close 1 turns them off and 0 back on. The listed package,
        // once installed, turns them off. A generic emulator fingerprint also turns them off.
        assertTrue(ShieldManager.isCanAd())
        spPutBoolean(CommonSPConstant.KEY_CLICK_USER_AGREE, true)
        assertFalse(ShieldManager.isCanAd())
        spPutBoolean(CommonSPConstant.KEY_CLICK_USER_AGREE, false)

        BaseSp.setConfigJson("""[{"key":"ad_close","value":"1"}]""")
        assertFalse(ShieldManager.isCanAd())
        BaseSp.setConfigJson("""[{"key":"ad_close","value":"0"}]""")
        assertTrue(ShieldManager.isCanAd())

        shadowOf(app.packageManager).installPackage(android.content.pm.PackageInfo().apply { packageName = "com.vivo.hybrid.sdkdemo" })
        assertFalse(ShieldManager.isCanAd())
        shadowOf(app.packageManager).deletePackage("com.vivo.hybrid.sdkdemo")

        ShadowBuild.setFingerprint("generic/sdk_phone/generic:10")
        assertFalse(ShieldManager.isCanAd())
    }
}

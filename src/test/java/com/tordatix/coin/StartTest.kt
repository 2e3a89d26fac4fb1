package com.tordatix.coin

import android.view.KeyEvent
import com.tordatix.base.utils.AppStatus
import com.tordatix.coin.ui.act.MainAct
import com.tordatix.coin.ui.act.SplashAct
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

class StartTest : AppTest() {

    @Test
    fun firstRunAgreesToPrivacyAndReachesMain() {
        val splash = Robolectric.buildActivity(SplashAct::class.java).setup().get()
        idle()
        val privacy = dialog()!!
        assertTrue(screen(splash).any { it.contains("隐私政策") })
        privacy.findViewById<android.view.View>(com.rainy.base.R.id.tv_dialog_privacy_agree).performClick()
        waitFor { shadowOf(app).peekNextStartedActivity() != null }
        assertTrue(AppStatus.isAgree())
        val main = startNext() as MainAct
        idle()
        println(screen(main))
        assertTrue(screen(main).containsAll(listOf("首页", "cad", "我的")))
    }

    private fun shadowOf(app: App) = org.robolectric.Shadows.shadowOf(app)
}

/*
 * Drives the feedback, about and web screens and the intent helpers of BasicUtil, checking what
 * each one starts, shows or sends. The feedback tests pick a type on a wheel, either by a drag or
 * by confirming the untouched wheel, and then read what arrived in server.feedbacks. The wheel's
 * selection listener is wrapped by reflection, so the test sees every index the app receives
 * without changing what the app does with it. The helper tests pop each started intent with next()
 * and compare its action or data. With checkActivities on, the helpers must take their fallbacks.
 */
package com.tordatix.coin

import android.app.Activity
import android.content.ClipboardManager
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.SystemClock
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebView
import com.contrarywind.listener.OnItemSelectedListener
import com.contrarywind.view.WheelView
import com.rainy.base.R
import com.tordatix.base.utils.BasicUtil
import com.tordatix.base.view.act.WebAct
import com.tordatix.basic.AppConfig
import com.tordatix.coin.wxapi.WXEntryActivity
import com.tordatix.login.ktx.shareWechatUrl
import com.tordatix.ui.view.SWheelView
import com.tordatix.utils.startWebAct
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import wheel.ArrayWheelAdapter

class HelpersTest : AppTest() {

    private fun next(): Intent = shadowOf(app).nextStartedActivity

    /** Runs the app's item listener of [wheel] and records what it reports. */
    private fun reported(wheel: WheelView): MutableList<Int> {
        // Reads the private onItemSelectedListener field the app set and replaces it with a
        // wrapper. The wrapper calls the app's listener first and then appends the index to the
        // returned list. It must run after the app has set its listener, because the non-null cast
        // fails on an empty field.
        val field = WheelView::class.java.getDeclaredField("onItemSelectedListener").apply { isAccessible = true }
        val appListener = field.get(wheel) as OnItemSelectedListener
        return mutableListOf<Int>().also { got -> field.set(wheel, OnItemSelectedListener { appListener.onItemSelected(it); got += it }) }
    }

    private fun drag(view: View, dy: Float) {
        // Sends down, move and up events at t, t + 500 and t + 1000 ms. The down is at y 300, and
        // the move and up sit dy pixels above it, so a positive dy drags the content upward.
        val t = SystemClock.uptimeMillis()
        for ((i, action) in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP).withIndex()) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 500L, action, 100f, if (i == 0) 300f else 300f - dy, 0))
        }
    }

    /**
     * Passes sub as the third argument of startFeed, which the empty-feedback test uses as a
     * colour string. It then returns the started activity after an idle.
     */
    private fun openFeed(sub: String? = null) = run { BasicUtil.startFeed(null, null, sub); startNext().also { idle() } }

    /**
     * Fails with a ClassCastException unless the background is a plain ColorDrawable.
     */
    private fun color(v: View) = (v.background as ColorDrawable).color

    @Test
    fun feedbackWithTypePickedOnWheelReachesServer() {
        val feed = openFeed()
        feed.findViewById<View>(R.id.item_type).performClick()
        idle()
        val sheet = dialog()!!
        val wheel = sheet.findViewById<WheelView>(R.id.wheelview)
        // The wheel must fill its parent's full height.
        assertEquals((wheel.parent as View).height, wheel.height)
        val got = reported(wheel)
        // A drag of 2.4 item heights must settle on index 2 and report it exactly once.
        drag(wheel, 2.4f * wheel.itemHeight)
        waitFor { got.isNotEmpty() }
        assertEquals(listOf(2), got)
        sheet.findViewById<View>(R.id.fl_del).performClick()
        idle()
        assertTrue(screen(feed).contains(app.getString(R.string.feed_type_function)))
        feed.findViewById<android.widget.EditText>(R.id.item_content).setText("打不开图纸")
        val before = server.feedbacks.size
        feed.findViewById<View>(R.id.send_button).performClick()
        waitFor { feed.isFinishing }
        assertEquals("提交成功", lastToast())
        val sent = server.feedbacks.drop(before).single()
        // Wheel index 2 is sent as type "3", so the type sent is the index plus one. The untouched
        // wheel in the next test sits on index 0, the account type.
        assertEquals("3" to "打不开图纸", sent["type"] to sent["content"])
    }

    @Test
    fun emptyFeedbackIsRefused() {
        val feed = openFeed("#FF00AA00")
        // The colour string 0xFF00AA00, read as an ARGB int, must tint both the send button and
        // the sheet's confirm button.
        assertEquals(0xFF00AA00.toInt(), color(feed.findViewById(R.id.send_button)))
        feed.findViewById<View>(R.id.item_type).performClick()
        val confirm = dialog()!!.findViewById<View>(R.id.fl_del)
        assertEquals(0xFF00AA00.toInt(), color(confirm))
        confirm.performClick() // untouched wheel: first type
        idle()
        assertTrue(screen(feed).contains(app.getString(R.string.feed_type_account)))
        val before = server.feedbacks.size
        feed.findViewById<View>(R.id.send_button).performClick()
        idle(500)
        // Empty content shows the prompt toast, keeps the screen open and sends nothing, as the
        // unchanged feedback count shows.
        assertEquals("请输入反馈内容", lastToast())
        assertFalse(feed.isFinishing)
        assertEquals(before, server.feedbacks.size)
    }

    @Test
    fun wheelSettlesOnTheItemAFlingEndsNear() {
        val picked = mutableListOf<Int>()
        // A standalone wheel with six items, non-cyclic, with a line spacing multiplier of 3.
        val wheel = SWheelView(app).apply {
            adapter = ArrayWheelAdapter((1..6).map { "type$it" })
            setCyclic(false)
            setTextSize(20f)
            setLineSpacingMultiplier(3f)
            setOnItemSelectedListener { picked += it }
        }
        // 600 travels 1.35 rows (back to 1), 1000 travels 3.9 rows (on to 4), 5000 stops at the last row
        for ((velocity, item) in listOf(-600f to 1, -1000f to 4, -5000f to 5)) {
            // Each round starts from item 0 and waits for the single selection. totalScrollY must
            // end within 1 px of item × itemHeight, so the wheel snaps to a row boundary and does
            // not just report the index. For example, item 4 needs an offset of 4 × itemHeight.
            wheel.currentItem = 0
            wheel.scrollBy(velocity)
            waitFor { picked.size == 1 }
            assertEquals(item, picked.removeAt(0))
            assertEquals(item * wheel.itemHeight, wheel.totalScrollY, 1f)
        }
    }

    @Test
    fun aboutShowsNameAndVersionAndOpensPages() {
        BasicUtil.startAbout("#FF112233")
        val about = startNext()
        idle()
        // The colour passed to startAbout paints the container.
        assertEquals(0xFF112233.toInt(), color(about.findViewById(R.id.container)))
        val shown = screen(about)
        assertTrue(shown.toString(), shown.contains(app.getString(com.tordatix.coin.R.string.app_name)))
        assertTrue(shown.toString(), shown.any { it.contains(BuildConfig.VERSION_NAME) })
        // item_first only starts an intent whose WebAct.URL extra is the agreement page.
        // item_second is started and loaded, so its URL and title can be checked. item_third
        // starts an ACTION_SENDTO intent.
        about.findViewById<View>(R.id.item_first).performClick()
        assertEquals(AppConfig.agreement, next().getStringExtra(WebAct.URL))
        about.findViewById<View>(R.id.item_second).performClick()
        val web = startNext() as WebAct
        assertEquals(AppConfig.privacy, loaded(web))
        assertTrue(screen(web).contains("隐私政策"))
        about.findViewById<View>(R.id.item_third).performClick()
        assertEquals(Intent.ACTION_SENDTO, next().action)
    }

    /**
     * Depth-first search that returns the first WebView in the tree. loaded then asks that
     * WebView's shadow for the last URL loaded into it.
     */
    private fun find(v: View): WebView? =
        v as? WebView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }

    private fun loaded(web: Activity) = shadowOf(find(web.window.decorView)).lastLoadedUrl

    @Test
    fun webPageGoesFullScreenWhenAsked() {
        // With fullScreen = true, the title text is not shown and the window carries
        // FLAG_FULLSCREEN.
        startWebAct(AppConfig.member, "会员协议", fullScreen = true)
        val web = startNext()
        assertEquals(AppConfig.member, loaded(web))
        assertFalse(screen(web).contains("会员协议"))
        assertTrue(web.window.attributes.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN != 0)
    }

    @Test
    fun helpersStartTheirIntents() {
        BasicUtil.sendEmail("desc")
        val mail = next()
        // The mail intent uses the bare mailto: URI and puts the single address in EXTRA_EMAIL.
        assertEquals("mailto:", mail.dataString)
        assertEquals("feedback@app.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.single())
        // launchAppDetail returns true when it has started the store page for this package.
        assertTrue(BasicUtil.launchAppDetail())
        assertEquals("market://details?id=${app.packageName}", next().dataString)
        BasicUtil.startQQGroup()
        assertTrue(next().dataString!!.startsWith("mqqopensdkapi://bizAgent/qm/qr"))
        BasicUtil.autoStart()
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, next().action)
        BasicUtil.startBatteryOptimizations()
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, next().action)
        BasicUtil.openBatterySetting()
        assertEquals(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS, next().action)
        // The share callback must receive true once the entry activity has been started and idle
        // has run.
        var shared: Boolean? = null
        BasicUtil.shareWechatUrl("http://app-host.example/s", "CAD", "看图", R.drawable.ic_setting_item_right) { shared = it }
        idle()
        assertTrue(startNext() is WXEntryActivity)
        assertEquals(true, shared)
    }

    @Test
    fun withoutAnAppEmailIsCopiedAndHelpersReportIt() {
        // checkActivities(true) makes Robolectric refuse intents that no activity resolves, so
        // each helper takes its fallback. The address goes to the clipboard with a toast,
        // launchAppDetail returns false, and the group helper shows a not-installed toast.
        shadowOf(app).checkActivities(true)
        BasicUtil.sendEmail()
        val clip = app.getSystemService(ClipboardManager::class.java).primaryClip!!
        assertEquals("feedback@app.example", clip.getItemAt(0).text)
        assertEquals("已经复制邮箱", lastToast())
        assertFalse(BasicUtil.launchAppDetail())
        BasicUtil.startQQGroup()
        assertEquals("未安装手Q或安装的版本不支持", lastToast())
    }
}

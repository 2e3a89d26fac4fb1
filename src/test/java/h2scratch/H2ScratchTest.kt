package h2scratch

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tordatix.base.view.act.FeedAct
import com.tordatix.coin.ui.act.BuyAct
import com.tordatix.coin.ui.act.MainAct
import com.tordatix.coin.ui.act.SplashAct
import com.tordatix.coin.vm.ShareVM
import com.tordatix.ktx.spGetBoolean
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import server.AppServer

@RunWith(RobolectricTestRunner::class)
class H2ScratchTest {
    companion object {
        lateinit var server: AppServer
        @BeforeClass @JvmStatic fun up() { server = AppServer.start(0); System.setProperty("coin.server", server.url()) }
        @AfterClass @JvmStatic fun down() { server.stop() }
    }

    private fun texts(v: View, out: MutableList<String> = mutableListOf()): List<String> {
        if (v.visibility != View.VISIBLE) return out
        if (v is TextView && v.text.isNotEmpty()) out.add(v.text.toString())
        if (v is ViewGroup) for (i in 0 until v.childCount) texts(v.getChildAt(i), out)
        return out
    }

    private fun find(v: View, text: String): View? {
        if (v is TextView && v.text.toString() == text) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i), text)?.let { return it }
        return null
    }

    private fun waitFor(cond: () -> Boolean) {
        repeat(100) { if (cond()) return; Thread.sleep(50); ShadowLooper.idleMainLooper() }
    }

    @Test
    fun splash() {
        val act = Robolectric.buildActivity(SplashAct::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val d = ShadowDialog.getLatestDialog()
        find(d.window!!.decorView, "同意并继续")!!.performClick()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var next: android.content.Intent? = null
        waitFor { next = app.nextStartedActivity; next != null }
        println("SPLASH next: $next finishing=${act.isFinishing}")
    }

    @Test
    fun feed() {
        val act = Robolectric.buildActivity(FeedAct::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        find(act.window.decorView, "提交")!!.performClick()
        println("FEED toast1: " + ShadowToast.getTextOfLatestToast())
        find(act.window.decorView, "反馈类型")!!.let { (it.parent.parent as View).performClick() }
        shadowOf(Looper.getMainLooper()).idle()
        val d = ShadowDialog.getLatestDialog()
        println("FEED dialog: " + texts(d.window!!.decorView))
        val sure = d.findViewById<View>(com.rainy.base.R.id.fl_del)
        println("sure=$sure")
        sure?.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        println("FEED after type: " + texts(act.window.decorView))
        fun edits(v: View): EditText? { if (v is EditText) return v; if (v is ViewGroup) for (i in 0 until v.childCount) edits(v.getChildAt(i))?.let { return it }; return null }
        edits(act.window.decorView)!!.setText("内容测试")
        find(act.window.decorView, "提交")!!.performClick()
        waitFor { server.feedbacks.isNotEmpty() && act.isFinishing }
        println("FEED server: ${server.feedbacks} toast=" + ShadowToast.getTextOfLatestToast() + " finishing=" + act.isFinishing)
    }

    @Test
    fun buy() {
        val act = Robolectric.buildActivity(BuyAct::class.java).setup().get()
        fun rv(v: View): RecyclerView? { if (v is RecyclerView) return v; if (v is ViewGroup) for (i in 0 until v.childCount) rv(v.getChildAt(i))?.let { return it }; return null }
        waitFor { (rv(act.window.decorView)?.adapter?.itemCount ?: 0) > 0 }
        val r = rv(act.window.decorView)!!
        r.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST)); r.layout(0, 0, 1080, 1920)
        println("BUY items=${r.adapter?.itemCount} texts=" + texts(act.window.decorView))
        r.getChildAt(1)?.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val b = act.binding
        println("BUY memberId=" + b.priceVM?.appMemberId)
    }

    @Test
    fun mine() {
        val act = Robolectric.buildActivity(MainAct::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        find(act.window.decorView, "我的")!!.let { (it.parent as View).performClick() }
        shadowOf(Looper.getMainLooper()).idle()
        println("MINE: " + texts(act.window.decorView))
        val sw = find(act.window.decorView, "个性化")!!.parent.parent as com.tordatix.ui.view.SettingSwitch
        println("switch before=${sw.switch.isChecked} vm=${ShareVM.custom.value}")
        sw.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        println("switch after=${sw.switch.isChecked} vm=${ShareVM.custom.value} sp=${spGetBoolean("custom_1")}")
        find(act.window.decorView, "隐私政策")!!.let { (it.parent.parent as View).performClick() }
        println("MINE privacy -> " + shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
    }
}

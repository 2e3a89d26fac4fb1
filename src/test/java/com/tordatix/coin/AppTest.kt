package com.tordatix.coin

import android.app.Activity
import android.app.Dialog
import android.os.Environment
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import cad.CadFileSaver
import org.robolectric.RuntimeEnvironment
import com.tordatix.base.view.vm.CommonUserVM
import com.tordatix.http.HttpManager
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import server.AppServer
import java.time.Duration

/** Host part shared by the tests: the replacement server, the main looper and started activities. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {

    companion object {
        /**
         * One server for the whole test run, on a free port (0), started on first use. Its URL
         * reaches HttpManager through a system property before any request.
         */
        val server: AppServer by lazy {
            AppServer.start(0).also { System.setProperty(HttpManager.SERVER, it.url()) }
        }
    }

    val app: App get() = RuntimeEnvironment.getApplication() as App

    @Before
    fun startHost() {
        // Touches the lazy server so it is up before the app makes requests.
        server
        // Clears any user left by an earlier test.
        CommonUserVM.exit()
        // cad.CadFileSaver keeps its folders in statics: point them at this test's external storage
        "${Environment.getExternalStorageDirectory()}/CADViewer/".let {
            CadFileSaver.cadDir = it
            CadFileSaver.drawingDir = it
            // Fonts go in their subfolder under the same directory.
            CadFileSaver.fontDir = it + CadFileSaver.FONTS_SUBDIR
        }
    }

    /** Runs the main looper until [done] holds (background calls post their answers to it). */
    fun waitFor(seconds: Long = 10, done: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000
        while (!done()) {
            // Fails with "timed out" after the given seconds (default 10).
            check(System.currentTimeMillis() < end) { "timed out" }
            // Advances the looper clock 50 ms, then lets background threads run. Sleeping alone
            // would leave posted answers undelivered.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    /**
     * With 0 ms, only tasks already due run.
     */
    fun idle(millis: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /** Starts the activity the app asked for last, as the system would. */
    fun startNext(): Activity {
        // Consumes the intent, so a second call needs a newer start.
        val intent = shadowOf(app).nextStartedActivity ?: error("no activity started")
        val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    fun lastToast(): String? = ShadowToast.getTextOfLatestToast()?.toString()

    /**
     * Only a dialog still showing counts; a dismissed latest dialog reads as none.
     */
    fun dialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    /** The text of every shown TextView under [view]. */
    fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        // Blank texts are dropped.
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Taps the shown view reading [text], or its nearest clickable parent, as a user would. */
    fun tap(root: View, text: String) {
        fun find(v: View): View? = when {
            v.visibility != View.VISIBLE -> null
            // Whole-text exact match; the first match in depth-first order wins.
            v is TextView && v.text.toString() == text -> v
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        var view = find(root) ?: error("no view reads \"$text\"")
        // Walks up to the nearest clickable ancestor, as a touch would reach the row's listener.
        while (!view.isClickable) view = view.parent as? View ?: error("\"$text\" is not clickable")
        view.performClick()
    }

    fun screen(activity: Activity): List<String> =
        texts(activity.window.decorView) + (dialog()?.window?.decorView?.let { texts(it) } ?: emptyList())
}

package start

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import com.tordatix.coin.AppTest
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command (README): runs the app from the manifest's launcher activity with the replacement
 * server, prints what each screen shows and writes target/screen-N.png. With -Dstart.agree=true it
 * taps the privacy dialog's agree button as a user would, and follows the app to its main screen.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartScreen : AppTest() {

    @Test
    fun start() {
        // This is the manifest's launcher activity. !! fails the run if there is none.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        var activity: Activity? = launch(launch)
        var n = 0
        while (activity != null) {
            show(activity, ++n)
            val privacy = dialog()?.findViewById<View>(com.rainy.base.R.id.tv_dialog_privacy_agree)
            // The run stops at the first screen without the privacy dialog, or at once unless
            // start.agree is "true".
            if (privacy == null || System.getProperty("start.agree") != "true") break
            privacy.performClick()
            // Waits until the click has started the next activity before taking it.
            waitFor { org.robolectric.Shadows.shadowOf(app).peekNextStartedActivity() != null }
            activity = startNext()
            idle(1000)
        }
    }

    private fun launch(intent: Intent): Activity {
        val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        return Robolectric.buildActivity(cls, intent).setup().get().also { idle(1000) }
    }

    private fun show(activity: Activity, n: Int) {
        println("== screen $n: ${activity.javaClass.simpleName}")
        screen(activity).forEach { println("  $it") }
        // A showing dialog is drawn in place of the activity behind it.
        val root = dialog()?.window?.decorView ?: activity.window.decorView
        val w = 1080
        val h = 1920
        // Measured and laid out by hand to exactly 1080×1920, whatever size the test display has.
        root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, w, h)
        val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/screen-$n.png")
        // PNG is lossless, so the quality argument 100 has no effect.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("  (picture: ${file.path})")
    }
}

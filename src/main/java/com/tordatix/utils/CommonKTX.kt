/*
 * Top-level helpers built on the Application in Utils.app: dp conversion, the dark-mode check,
 * main-thread scheduling, starting activities without an Activity context, toasts and clipboard
 * writes. toast goes through runUIThread, so it can be called from any thread.
 */
package com.tordatix.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.tordatix.base.view.act.WebAct

private val mainHandler = Handler(Looper.getMainLooper())

/**
 * getPackageInfo throws for a package name it does not know, and runCatching turns that into
 * false.
 */
fun String.isInstall(): Boolean = runCatching {
    Utils.app.packageManager.getPackageInfo(this, 0)
}.isSuccess

/**
 * Rounds to nearest: 3dp at density 2.75 is 8.25 + 0.5 = 8.75, truncated to 8; the Float overload
 * skips rounding and returns 8.25.
 */
fun dp2px(dp: Int): Int = (dp * Utils.app.resources.displayMetrics.density + 0.5f).toInt()

fun Float.dp2px(): Float = this * Utils.app.resources.displayMetrics.density

fun isDarkTheme(): Boolean =
    Utils.app.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES

fun runUIThread(delayMs: Long = 0, action: () -> Unit) {
    // Runs inline only when there is no delay and the caller is already on the main thread;
    // otherwise the action is posted, so a positive delay defers it even on the main thread.
    if (delayMs <= 0 && Looper.myLooper() == Looper.getMainLooper()) action() else mainHandler.postDelayed(action, delayMs)
}

fun startAct(cls: Class<*>, block: Intent.() -> Unit = {}) {
    val intent = Intent(Utils.app, cls).apply(block)
    // Needed because the activity is started from the Application context, which has no task of
    // its own.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    Utils.app.startActivity(intent)
}

fun startWebAct(url: String, title: String = "", fullScreen: Boolean = false) = startAct(WebAct::class.java) {
    putExtra(WebAct.URL, url)
    putExtra(WebAct.TITLE, title)
    putExtra(WebAct.FULL_SCREEN, fullScreen)
}

fun toast(msg: String) = runUIThread { Toast.makeText(Utils.app, msg, Toast.LENGTH_SHORT).show() }

@JvmName("toastString")
fun String.toast() = toast(this)

fun String.writeClipBoardInfo() {
    val cm = Utils.app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    cm.setPrimaryClip(ClipData.newPlainText("text", this))
}

/*
 * Shows one web page in a WebView built in code, with the page address and title taken from the
 * extras named in the companion object. A title bar sits above the page unless the fullScreen
 * extra is true, and the WebView takes all the remaining height. Back steps through the page
 * history before the screen is left, and the WebView is destroyed together with the screen.
 */
package com.tordatix.base.view.act

import android.os.Bundle
import android.view.WindowManager
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import com.tordatix.ui.view.ActionBar
import com.tordatix.ui.view.ActionBarAdapter

/**
 * 网页界面：url、标题，fullScreen 时全屏且不显示标题栏
 */
class WebAct : AppCompatActivity() {

    private lateinit var webView: WebView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val fullScreen = intent.getBooleanExtra(FULL_SCREEN, false)
        val root = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        if (fullScreen) {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        } else {
            val bar = ActionBar(this)
            ActionBarAdapter.setTitle(bar, intent.getStringExtra(TITLE))
            root.addView(bar)
        }
        webView = WebView(this).apply {
            webViewClient = WebViewClient()
            settings.javaScriptEnabled = true
        }
        // A height of 0 with weight 1 makes the WebView fill whatever space the optional title bar
        // leaves, with or without the bar.
        root.addView(webView, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        setContentView(root)
        webView.loadUrl(intent.getStringExtra(URL) ?: "")
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (webView.canGoBack()) webView.goBack() else super.onBackPressed()
    }

    override fun onDestroy() {
        webView.destroy()
        super.onDestroy()
    }

    companion object {
        const val URL = "url"
        const val TITLE = "title"
        const val FULL_SCREEN = "fullScreen"
    }
}

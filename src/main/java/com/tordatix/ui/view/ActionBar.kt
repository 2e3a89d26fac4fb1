/*
 * Builds a title bar in code inside a FrameLayout. The back arrow takes a 48 dp strip at the left
 * edge at full height, and the title is centered over the whole bar. Callers change the text or
 * behavior through the public backView and titleView, for example by setting a new click listener
 * on backView.
 */
package com.tordatix.ui.view

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import com.tordatix.utils.dp2px

/**
 * 标题栏：左侧返回，中间标题；未设置返回动作时关闭所在界面
 */
class ActionBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    val backView = TextView(context).apply {
        text = "〈"
        textSize = 20f
        setTextColor(Color.BLACK)
        gravity = Gravity.CENTER
        setOnClickListener { (context as? Activity)?.finish() }
    }

    val titleView = TextView(context).apply {
        textSize = 18f
        setTextColor(Color.BLACK)
    }

    init {
        // The 48 dp minimum keeps the bar as tall as the back strip is wide, even with an empty
        // title.
        minimumHeight = dp2px(48)
        addView(backView, LayoutParams(dp2px(48), LayoutParams.MATCH_PARENT))
        addView(titleView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }
}

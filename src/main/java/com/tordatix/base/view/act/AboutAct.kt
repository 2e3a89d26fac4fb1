/*
 * Shows AboutFg as the whole screen and passes it two optional color extras, with absent ones as
 * null; hostFragment gives the container a generated id.
 */
package com.tordatix.base.view.act

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.tordatix.base.view.fragment.AboutFg

class AboutAct : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        hostFragment(savedInstanceState) {
            AboutFg(intent.getStringExtra("CUSTOM_COLOR"), intent.getStringExtra("CUSTOM_LL_COLOR"))
        }
    }
}

/**
 * 界面内容只有一个 Fragment
 */
internal fun AppCompatActivity.hostFragment(savedInstanceState: Bundle?, fg: () -> Fragment) {
    val container = FrameLayout(this).apply { id = View.generateViewId() }
    setContentView(container)
    // After recreation the fragment manager restores the fragment itself, so adding it again would
    // stack a duplicate.
    if (savedInstanceState == null) supportFragmentManager.beginTransaction().add(container.id, fg()).commit()
}

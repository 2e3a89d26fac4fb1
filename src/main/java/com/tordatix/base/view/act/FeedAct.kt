package com.tordatix.base.view.act

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.tordatix.base.view.fragment.FeedFg

class FeedAct : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val container = FrameLayout(this).apply { id = View.generateViewId() }
        setContentView(container)
        if (savedInstanceState == null) {
            val fg = FeedFg(
                intent.getStringExtra("CUSTOM_COLOR"),
                intent.getStringExtra("CUSTOM_LL_COLOR"),
                intent.getStringExtra("CUSTOM_SUB_COLOR")
            )
            supportFragmentManager.beginTransaction().add(container.id, fg).commit()
        }
    }
}

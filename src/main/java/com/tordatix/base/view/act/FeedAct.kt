/*
 * Hosts a FeedFg for feedback, handing it three optional colour strings from the extras
 * CUSTOM_COLOR, CUSTOM_LL_COLOR and CUSTOM_SUB_COLOR; an absent extra arrives as null.
 */
package com.tordatix.base.view.act

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.tordatix.base.view.fragment.FeedFg

class FeedAct : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        hostFragment(savedInstanceState) {
            FeedFg(
                intent.getStringExtra("CUSTOM_COLOR"),
                intent.getStringExtra("CUSTOM_LL_COLOR"),
                intent.getStringExtra("CUSTOM_SUB_COLOR")
            )
        }
    }
}

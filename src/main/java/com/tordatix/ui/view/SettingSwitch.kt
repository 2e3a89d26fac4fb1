/*
 * A SettingItem with a SwitchCompat appended to its row and toggled by a tap anywhere on the row.
 */
package com.tordatix.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.SwitchCompat

/**
 * 带开关的设置条目
 */
class SettingSwitch @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : SettingItem(context, attrs) {

    val switch = SwitchCompat(context)

    init {
        // Runs after SettingItem's init, so the switch lands last in the row, after the trailing
        // icon.
        binding.itemLayout.addView(switch)
        setOnClickListener { switch.toggle() }
    }
}

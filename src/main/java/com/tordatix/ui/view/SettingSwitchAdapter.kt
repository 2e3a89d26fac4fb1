/*
 * Static accessors for a SettingSwitch: reading and setting the switch state, reporting changes
 * through data binding's InverseBindingListener, and reusing SettingItemAdapter's setters for the
 * row parts the two classes share.
 */
package com.tordatix.ui.view

import android.view.View
import androidx.databinding.InverseBindingListener

object SettingSwitchAdapter {
    @JvmStatic
    fun getChecked(view: SettingSwitch): Boolean = view.switch.isChecked

    @JvmStatic
    fun setChecked(view: SettingSwitch, checked: Boolean) {
        // Writes only when the value differs, so applying the state the switch already has does
        // nothing.
        if (view.switch.isChecked != checked) view.switch.isChecked = checked
    }

    @JvmStatic
    fun addCheckedChange(view: SettingSwitch, listener: InverseBindingListener?) {
        // The button and new state are ignored; the listener is only told that a change happened.
        // A null listener still installs a handler, which replaces any earlier one and does
        // nothing.
        view.switch.setOnCheckedChangeListener { _, _ -> listener?.onChange() }
    }

    @JvmStatic
    fun setBgColor(view: SettingSwitch, color: String) = SettingItemAdapter.setBgColor(view, color)

    @JvmStatic
    fun setGoneImage(view: SettingSwitch, isGone: Boolean) {
        // Unlike setIcon, this only shows or hides the leading icon and sets no image.
        view.binding.icon.visibility = if (isGone) View.GONE else View.VISIBLE
    }

    @JvmStatic
    fun setHeight(view: SettingSwitch, height: Int) = SettingItemAdapter.setHeight(view, height)

    @JvmStatic
    fun setIcon(view: SettingSwitch, icon: Int) = SettingItemAdapter.setIcon(view, icon)

    @JvmStatic
    fun setTitle(view: SettingSwitch, title: String?) = SettingItemAdapter.setTitle(view, title)

    @JvmStatic
    fun setTitleColor(view: SettingSwitch, color: Int) = SettingItemAdapter.setTitleColor(view, color)
}

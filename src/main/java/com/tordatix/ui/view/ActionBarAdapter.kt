/*
 * Static helpers that put a title on an ActionBar's title view and run an action when its back
 * view is clicked.
 */
package com.tordatix.ui.view

object ActionBarAdapter {
    @JvmStatic
    fun setTitle(view: ActionBar, title: String?) {
        view.titleView.text = title
    }

    @JvmStatic
    fun setBack(view: ActionBar, action: () -> Unit) {
        view.backView.setOnClickListener { action() }
    }
}

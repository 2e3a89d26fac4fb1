/*
 * Opens the store page on create; the first resume after a stop detaches the observer and runs
 * action.
 */
package com.tordatix.base.utils

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.tordatix.utils.toast

/**
 * 五星好评解锁：加入生命周期时打开应用市场详情页，用户离开后回到界面时执行 action
 */
class GoodUtil(private val action: () -> Unit) : DefaultLifecycleObserver {

    private var isLeave = false

    override fun onCreate(owner: LifecycleOwner) {
        if (!AppStoreUtil().launchAppDetail()) {
            toast("未找到应用市场")
            owner.lifecycle.removeObserver(this)
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        isLeave = true
    }

    override fun onResume(owner: LifecycleOwner) {
        // The resume that follows creation comes before any stop, so it is skipped; only a return
        // after leaving triggers action.
        if (!isLeave) return
        owner.lifecycle.removeObserver(this)
        action()
    }
}

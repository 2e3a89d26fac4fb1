/*
 * Process-wide flags that start false; App sets adInsertFromHot when the app returns to the
 * foreground.
 */
package com.tordatix.base.view.vm

import androidx.lifecycle.MutableLiveData

object CommonShareVM {
    /** 从后台回到前台（热启动） */
    val adInsertFromHot = MutableLiveData(false)

    /** 打开过其他界面 */
    val adInsertOtherActFrom = MutableLiveData(false)
}

/*
 * Handles taps on the account screen, where each click method either returns early (already logged
 * in, already VIP) or opens a screen through BasicUtil. The two sign-out paths show a
 * TagDeleteDialog on the activity from actionAct, and only its callback calls BasicUtil.logout and
 * shows a toast.
 */
package com.tordatix.coin.vm

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import com.tordatix.base.BaseViewModel
import com.tordatix.base.utils.BasicUtil
import com.tordatix.coin.ui.act.BuyAct
import com.tordatix.coin.ui.dialog.TagDeleteDialog
import com.tordatix.login.ktx.startLogInAct
import com.tordatix.utils.startAct
import com.tordatix.utils.toast

class MineVM : BaseViewModel() {

    val isAudit = MutableLiveData(BasicUtil.isAudit())
    /**
     * Must be assigned before clickExit or clickLogOut, since reading an unset lateinit throws
     * UninitializedPropertyAccessException.
     */
    lateinit var actionAct: () -> FragmentActivity
    fun clickLogin() {
        if (BasicUtil.isLogin())
            return
        BasicUtil.startLogInAct(
            firstColor = "#AEE0FA", secondColor = "#FFFFFF"
        )
    }

    fun clickBuy() {
        if (BasicUtil.isVIP()) {
            return
        }
        startAct(BuyAct::class.java)
    }

    fun clickFeed() {
        BasicUtil.startFeed("#FFFFFF", "#efefec", "#AEE0FA")
    }

    fun clickEmail() {
        BasicUtil.sendEmail()
    }

    fun clickPrivacy() {
        BasicUtil.startPrivacy()
    }

    fun clickAgreement() {
        BasicUtil.startAgreement()
    }

    fun clickExit() {
        TagDeleteDialog().show(
            actionAct(),
            "注销用户",
            "是否确认注销用户,注销后会删除您所有的用户信息,并且不可恢复！请谨慎处理！",
            "注销"
        ) {
            BasicUtil.logout()
            toast("注销成功")
        }
    }

    fun clickLogOut() {
        TagDeleteDialog().show(actionAct()) {
            BasicUtil.logout()
            toast("退出成功")
        }
    }

}

/*
 * Extension functions on BasicUtil that start QQ or WeChat login and open the login screen or
 * dialog. Both login paths pass the returned UserLoginBean to UserInfoUtil.login before calling
 * the caller's success callback. Failures are only logged and then forwarded.
 */
package com.tordatix.login.ktx

import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import com.rainy.login.databinding.DialogLoginBinding
import com.tordatix.base.bean.user.login.UserLoginBean
import com.tordatix.base.utils.BasicUtil
import com.tordatix.base.utils.UserInfoUtil
import com.tordatix.log.KLog
import com.tordatix.login.WechatUtil
import com.tordatix.login.act.LogInAct
import com.tordatix.login.dialog.LogInDialog
import com.tordatix.qq.utils.QQLoginHelper
import com.tordatix.utils.startAct

fun BasicUtil.loginWithQQ(
    context: FragmentActivity, success: (UserLoginBean) -> Unit, failed: (Throwable) -> Unit
) {
    // UserInfoUtil.login runs before success is invoked, so the caller's callback runs after the
    // login bean has been handed over.
    QQLoginHelper.login(context, {
        KLog.i("微信登录成功 $it")
        UserInfoUtil.login(it)
        success.invoke(it)
    }, {
        KLog.i("微信登录失败:$it")
        failed.invoke(it)
    })
}

fun BasicUtil.loginWithWechat(
    success: (UserLoginBean) -> Unit, failed: (Throwable) -> Unit
) {
    // Same flow as the QQ path, but WechatUtil.login takes no activity.
    WechatUtil.login(loginSuccess = {
        KLog.i("微信登录成功 $it")
        UserInfoUtil.login(it)
        success.invoke(it)
    }, loginFailed = {
        KLog.i("微信登录失败:$it")
        failed.invoke(it)
    })
}

fun BasicUtil.startLogInAct(
    isNight: Boolean = true,
    firstColor: String? = null,
    secondColor: String? = null,
    bgRes: Int? = -1,
    goneQQ: Boolean = false,
) {
    // A null color is still put, as a null String extra.
    startAct(LogInAct::class.java) {
        putExtra(LogInAct.INTENT_NIGHT, isNight)
        putExtra(LogInAct.INTENT_COLOR_FIRST, firstColor)
        putExtra(LogInAct.INTENT_COLOR_SECOND, secondColor)
        putExtra(LogInAct.INTENT_BG_RES, bgRes)
        putExtra(LogInAct.INTENT_GONE_QQ, goneQQ)
    }
}

fun BasicUtil.startLogInDialog(
    act: FragmentActivity,
    logo: Int,
    selectIcon: ((ImageView, Boolean) -> Unit)? = null,
    action: (DialogLoginBinding) -> Unit,
    success: () -> Unit
) {
    // A new LogInDialog is created on every call, and all arguments go straight to its show
    // method.
    LogInDialog().show(act, logo, selectIcon, action, success)
}

/*
 * Runs a WeChat payment and a WeChat web share. payWechat shows a loading dialog and posts the
 * order to the server. On a 200 code it hands the response to createOrderSuccess, which builds a
 * WxPayBean and calls WechatUtil.pay. When payment succeeds, the order id is reported to the
 * server. On each path shown, the dialog is hidden before success or failed is called.
 * shareWechatUrl passes its arguments straight to WechatUtil.shareWeb.
 */
package com.tordatix.login.ktx

import android.graphics.Color
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.fragment.app.FragmentActivity
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tordatix.base.bean.price.PayBean
import com.tordatix.base.bean.user.login.UserLoginBean
import com.tordatix.base.constant.CommonRequestConstant
import com.tordatix.base.utils.BasicUtil
import com.tordatix.base.view.dialog.LoadDialog
import com.tordatix.core.request.asResponse
import com.tordatix.http.HttpUtils
import com.tordatix.http.request.addParam
import com.tordatix.log.KLog
import com.tordatix.login.WechatUtil
import com.tordatix.login.bean.WxPayBean
import com.tordatix.login.request.WXScene
import com.tordatix.utils.isDarkTheme
import com.tordatix.utils.runUIThread
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

//订单创建成功后调起微信支付，支付成功后告诉服务器充值成功
private fun createOrderSuccess(
    it: PayBean,
    loadDialog: LoadDialog,
    failed: (Throwable) -> Unit, success: () -> Unit
) {
    // Every field is read through nullable chains, so a missing data or pay object gives null
    // fields in WxPayBean rather than throwing here.
    val wxPayBean = WxPayBean(
        it.data?.pay?.appId,
        it.data?.pay?.partnerId,
        it.data?.pay?.prepayId,
        it.data?.pay?.nonceStr,
        it.data?.pay?.timeStamp,
        it.data?.pay?.packageValue,
        it.data?.pay?.sign
    )
    //支付结果回调
    val payCallBack: (Boolean, Throwable?) -> Unit = payBack@{ isSuccess, error ->
        if (!isSuccess) {
            KLog.i("微信支付失败 隐藏弹窗")
            // Hiding and failing wait 500 ms on the UI thread, and a null error becomes a generic
            // "pay failed" Throwable so failed never receives null.
            runUIThread(500) {
                loadDialog.hideDialog()
                failed(error ?: Throwable("pay failed"))
            }
            return@payBack
        }
        MainScope().launch {
            // A null orderId is sent as an empty string.
            val params = HttpUtils
                .post(CommonRequestConstant.URL_PAY_SUCCESS)
                .addParam("orderId", it.data?.orderId ?: "")
            // A failed report still counts as a paid order: the dialog is hidden and success is
            // called, not failed.
            runCatching {
                params.asResponse<UserLoginBean>()
            }.onFailure {
                KLog.i("上报支付成功 - failed:" + it.message)
                loadDialog.hideDialog()
                success()
            }.onSuccess {
                KLog.i("上报支付成功 - success")
                // After 1000 ms the user info refresh is launched and the dialog is hidden before
                // success runs.
                runUIThread(1000) {
                    MainScope().launch { BasicUtil.notifyUserInfo() }
                    loadDialog.hideDialog()
                    success()
                }
            }

        }
    }
    //支付
    WechatUtil.pay(wxPayBean, payCallBack)

}

/**
 * 微信支付
 * @param color Int 加载弹窗颜色
 * @param success 回調用
 */
fun BasicUtil.payWechat(
    act: FragmentActivity,
    id: Int,
    @ColorInt color: Int = Color.parseColor(if (isDarkTheme()) "#ffffff" else "#000000"),
    success: () -> Unit,
    failed: (Throwable) -> Unit
) {
    val dialog = LoadDialog()
    dialog.showDialog(act, color)
    // The dialog is shown before the request starts and stays up until one of the result branches
    // hides it.
    MainScope().launch {
        //1、创建订单 提交服务器
        val params = HttpUtils
            .post(CommonRequestConstant.URL_PAY_WECHAT)
            .addParam("orderId", id)
            .addParam("payType", 1)
        runCatching {
            params.asResponse<PayBean>()
        }.onFailure {
            dialog.hideDialog()
            failed(it)
        }.onSuccess {
            // A response that parses without error can still carry a non-200 code, which is
            // reported through failed with that code in the message.
            if (it.code != 200) {
                dialog.hideDialog()
                failed(Throwable("code is ${it.code}"))
                return@onSuccess
            }
            createOrderSuccess(it, dialog, failed, success)
        }
    }

}

/**
 * The scene type defaults to SendMessageToWX.Req.WXSceneSession, and action is optional.
 */
fun BasicUtil.shareWechatUrl(
    url: String,
    title: String,
    desc: String,
    @DrawableRes thumb: Int,
    @WXScene type: Int = SendMessageToWX.Req.WXSceneSession,
    action: ((Boolean) -> Unit)? = null
) {
    WechatUtil.shareWeb(url, title, desc, thumb, type, action)
}

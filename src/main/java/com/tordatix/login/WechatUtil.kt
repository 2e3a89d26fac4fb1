/*
 * Wraps the WeChat OpenSDK for login, payment and web sharing. init creates and registers the api.
 * pay and shareWeb each store one pending callback and send a request. resp routes each answer to
 * WxLogin, the stored pay callback or the stored share callback. init must run first: until then
 * api is null, sends report failure at once and isInstallWeChat returns false. A new pay or share
 * replaces the earlier pending callback.
 */
package com.tordatix.login

import android.content.Context
import android.graphics.BitmapFactory
import androidx.annotation.DrawableRes
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.modelpay.PayResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tordatix.base.bean.user.login.UserLoginBean
import com.tordatix.log.KLog
import com.tordatix.login.bean.WxPayBean
import com.tordatix.login.request.WXScene
import com.tordatix.login.request.WxLogin
import com.tordatix.utils.Utils

object WechatUtil {
    var api: IWXAPI? = null
    var appId: String = ""
    var secret: String = ""

    /**
     * Login requests and their answers are handled by WxLogin; resp forwards SendAuth answers to
     * it.
     */
    private val wxLogin = WxLogin()
    private var payAction: ((Boolean, Throwable?) -> Unit)? = null
    private var shareAction: ((Boolean) -> Unit)? = null

    fun init(context: Context, appId: String, secret: String) {
        this.appId = appId
        this.secret = secret
        api = WXAPIFactory.createWXAPI(context, appId, true).apply { registerApp(appId) }
    }

    /**
     * Returns false when api is null as well as when the app is absent.
     */
    fun isInstallWeChat(): Boolean = api?.isWXAppInstalled == true

    fun login(loginSuccess: (UserLoginBean) -> Unit, loginFailed: (Throwable) -> Unit) {
        wxLogin.login(loginSuccess, loginFailed)
    }

    fun pay(bean: WxPayBean, action: (Boolean, Throwable?) -> Unit) {
        // Stored before sending so the later answer through resp can reach it.
        payAction = action
        val req = PayReq().apply {
            appId = bean.appId
            partnerId = bean.partnerId
            prepayId = bean.prepayId
            nonceStr = bean.nonceStr
            timeStamp = bean.timeStamp
            packageValue = bean.packageValue
            sign = bean.sign
        }
        // sendReq only reports whether the request was handed over; the payment result arrives
        // later through resp. A failed send, or a null api, calls action at once.
        if (api?.sendReq(req) != true) action(false, Throwable("wx pay request not sent"))
    }

    fun shareWeb(
        url: String, title: String, desc: String, @DrawableRes thumb: Int,
        @WXScene type: Int, action: ((Boolean) -> Unit)?
    ) {
        shareAction = action
        val message = WXMediaMessage(WXWebpageObject().apply { webpageUrl = url }).apply {
            this.title = title
            description = desc
            // A thumb that fails to decode is skipped, and the page is sent without an image.
            BitmapFactory.decodeResource(Utils.app.resources, thumb)?.let { setThumbImage(it) }
        }
        val req = SendMessageToWX.Req().apply {
            // The timestamp makes the transaction string differ between calls.
            transaction = "webpage${System.currentTimeMillis()}"
            this.message = message
            scene = type
        }
        if (api?.sendReq(req) != true) action?.invoke(false)
    }

    /**
     * WeChat's answer, handed on by the app's wxapi entry activities.
     */
    fun resp(resp: BaseResp) {
        KLog.i("微信回调 type:${resp.type} errCode:${resp.errCode}")
        // For payments, any errCode other than ERR_OK, such as a cancel, is reported as failure
        // with the code in the message. Answers of other types are only logged.
        when (resp) {
            is SendAuth.Resp -> wxLogin.resp(resp)
            is PayResp -> payAction?.invoke(
                resp.errCode == BaseResp.ErrCode.ERR_OK,
                if (resp.errCode == BaseResp.ErrCode.ERR_OK) null else Throwable("pay errCode:${resp.errCode}")
            )
            is SendMessageToWX.Resp -> shareAction?.invoke(resp.errCode == BaseResp.ErrCode.ERR_OK)
        }
    }
}

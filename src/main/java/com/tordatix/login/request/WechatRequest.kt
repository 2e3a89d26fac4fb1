/*
 * Performs the three WeChat login steps as separate calls. First it exchanges a code for a token,
 * then fetches the profile with that token, then posts the profile to the app's server for a
 * UserLoginBean. Each step needs the previous step's result. Each builds a BaseRequest and passes
 * it to call, which awaits the answer and checks it before choosing success or failed.
 */
package com.tordatix.login.request

import com.tordatix.base.bean.user.login.UserLoginBean
import com.tordatix.base.constant.CommonRequestConstant
import com.tordatix.core.request.await
import com.tordatix.http.HttpUtils
import com.tordatix.http.request.BaseRequest
import com.tordatix.http.request.addParam
import com.tordatix.login.bean.WXTokenBean
import com.tordatix.login.bean.WXUserInfoBean
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class WechatRequest {

    /**
     * Runs the request and hands the answer to success, or to failed when check names an error.
     */
    private inline fun <reified T> BaseRequest.call(
        crossinline check: (T) -> String?,
        crossinline success: (T) -> Unit,
        crossinline failed: (Throwable) -> Unit
    ) {
        // Callbacks run on the main thread, as MainScope uses the main dispatcher.
        MainScope().launch {
            runCatching { await<T>() }.onSuccess {
                val error = check(it)
                // A non-null string from check becomes the failure message even though the HTTP
                // call itself succeeded.
                if (error == null) success(it) else failed(Throwable(error))
            }.onFailure { failed(it) }
        }
    }

    fun getAccessToken(
        code: String, appId: String, secret: String,
        success: (WXTokenBean) -> Unit, failed: (Throwable) -> Unit
    ) {
        // An answer without access_token counts as an error, reported with its errcode and errmsg.
        HttpUtils.get("https://api.weixin.qq.com/sns/oauth2/access_token")
            .addParam("appid", appId)
            .addParam("secret", secret)
            .addParam("code", code)
            .addParam("grant_type", "authorization_code")
            .call<WXTokenBean>({ if (it.access_token == null) "errcode ${it.errcode}: ${it.errmsg}" else null }, success, failed)
    }

    fun getWxUserInfo(token: WXTokenBean, success: (WXUserInfoBean) -> Unit, failed: (Throwable) -> Unit) {
        // Absent token fields are sent as empty strings; an answer without openid becomes a
        // failure.
        HttpUtils.get("https://api.weixin.qq.com/sns/userinfo")
            .addParam("access_token", token.access_token ?: "")
            .addParam("openid", token.openid ?: "")
            .call<WXUserInfoBean>({ if (it.openid == null) "errcode ${it.errcode}: ${it.errmsg}" else null }, success, failed)
    }

    fun getUserInfo(info: WXUserInfoBean, success: (UserLoginBean) -> Unit, failed: (Throwable) -> Unit) {
        // Only code 200 from the server counts as a login; any other code fails with that code in
        // the message.
        HttpUtils.post(CommonRequestConstant.URL_WECHAT)
            .addParam("openId", info.openid ?: "")
            .addParam("unionId", info.unionid ?: "")
            .addParam("nickname", info.nickname ?: "")
            .addParam("avatarUrl", info.headimgurl ?: "")
            .call<UserLoginBean>({ if (it.code != 200) "code is ${it.code}" else null }, success, failed)
    }
}

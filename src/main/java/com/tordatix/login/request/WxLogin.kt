/*
 * Runs the WeChat auth flow: login sends a SendAuth request with a fresh random state and stores
 * the callbacks, and resp handles the answer received later. On an OK answer, resp checks the
 * returned state, then chains three WechatRequest calls: token, WeChat user info, then app user
 * info. It reports the final UserLoginBean, or the first failure, through the stored callbacks.
 * Each login replaces the previous state and callbacks.
 */
package com.tordatix.login.request

import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tordatix.base.bean.user.login.UserLoginBean
import com.tordatix.login.WechatUtil
import com.tordatix.login.bean.WXTokenBean
import java.security.SecureRandom

class WxLogin {
    companion object {
        private const val TAG = "WxLogin"
    }

    private var actionWeChatSuccess: ((UserLoginBean) -> Unit)? = null
    private var actionWeChatFailed: ((Throwable) -> Unit)? = null

    private val wechatRequest: WechatRequest = WechatRequest()

    private var pendingState: String? = null

    private fun newState(): String {
        val bytes = ByteArray(16)
        SecureRandom().nextBytes(bytes)
        // The 16 random bytes become 32 lowercase hex characters, two per byte; for example, byte
        // 0x0a gives "0a".
        return bytes.joinToString("") { "%02x".format(it) }
    }

    fun login(success: (UserLoginBean) -> Unit, failed: (Throwable) -> Unit) {
        // Without WeChat installed, failure is reported at once and no state or callbacks are
        // stored.
        if (!WechatUtil.isInstallWeChat()) {
            failed.invoke(Throwable("wx is not install"))
            return
        }
        val req: SendAuth.Req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        val state = newState()
        pendingState = state
        req.state = state
        WechatUtil.api?.sendReq(req)
        actionWeChatSuccess = success
        actionWeChatFailed = failed
    }

    fun resp(resp: BaseResp) {
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            val authResp = resp as SendAuth.Resp
            val expectedState = pendingState
            // Clearing the state makes each one usable once, so a repeated or late response finds
            // null and fails.
            pendingState = null
            if (expectedState == null || authResp.state != expectedState) {
                actionWeChatFailed?.invoke(Throwable("state mismatch"))
                return
            }
            val code: String = authResp.code
            wechatRequest.getAccessToken(
                code,
                WechatUtil.appId,
                WechatUtil.secret,
                success = { wxTokenBean: WXTokenBean ->
                    wechatRequest.getWxUserInfo(wxTokenBean, success = { wxUserInfo ->
                        wechatRequest.getUserInfo(wxUserInfo, success = { userInfo ->
                            actionWeChatSuccess?.invoke(userInfo)
                        }, failed = {
                            actionWeChatFailed?.invoke(it)
                        })
                    }, failed = {
                        actionWeChatFailed?.invoke(it)
                    })

                }, failed = {
                    actionWeChatFailed?.invoke(it)
                })
        } else {
            // Any non-OK code fails with the raw code in the message and leaves pendingState set.
            actionWeChatFailed?.invoke(Throwable("failed error code :" + resp.errCode))
        }
    }
}

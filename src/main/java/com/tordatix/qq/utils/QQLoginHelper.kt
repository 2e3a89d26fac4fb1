/*
 * Logs in with QQ, then with the app's server. login starts the QQ SDK flow with a listener. When
 * QQ returns an openid, the listener posts it with the access token and hands back the
 * UserLoginBean. The activity must pass its onActivityResult on to this object, since that is how
 * the stored listener receives QQ's answer. Cancel, SDK errors, an absent openid and a server code
 * other than 200 all reach failed.
 */
package com.tordatix.qq.utils

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError
import com.tordatix.base.bean.user.login.UserLoginBean
import com.tordatix.base.constant.CommonRequestConstant
import com.tordatix.core.request.await
import com.tordatix.http.HttpUtils
import com.tordatix.http.request.addParam
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.json.JSONObject

object QQLoginHelper {
    /**
     * Kept so onActivityResult can deliver the result to the latest login's listener; a new login
     * replaces it.
     */
    private var listener: IUiListener? = null

    /**
     * QQ answers through the activity's onActivityResult, which must call onActivityResult here.
     */
    fun login(act: FragmentActivity, success: (UserLoginBean) -> Unit, failed: (Throwable) -> Unit) {
        val qqListener = object : IUiListener {
            override fun onComplete(response: Any?) {
                val json = response as? JSONObject
                val openId = json?.optString("openid")
                // Calls failed and leaves onComplete, so no server request is made.
                if (json == null || openId.isNullOrEmpty()) return failed(Throwable("qq login: no openid"))
                // The server callbacks run on the main thread.
                MainScope().launch {
                    runCatching {
                        HttpUtils.post(CommonRequestConstant.URL_QQ)
                            .addParam("openId", openId)
                            .addParam("accessToken", json.optString("access_token"))
                            .await<UserLoginBean>()
                    }.onSuccess {
                        if (it.code == 200) success(it) else failed(Throwable("code is ${it.code}"))
                    }.onFailure(failed)
                }
            }

            override fun onError(error: UiError) {
                failed(Throwable("qq login error ${error.errorCode}: ${error.errorMessage}"))
            }

            override fun onCancel() {
                failed(Throwable("qq login cancel"))
            }
        }
        listener = qqListener
        Tencent.createInstance("", act.applicationContext).login(act, "all", qqListener)
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        Tencent.onActivityResultData(requestCode, resultCode, data, listener)
    }
}

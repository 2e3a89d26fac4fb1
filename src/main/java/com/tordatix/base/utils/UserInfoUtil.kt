/*
 * Fetches the current user's profile over HTTP and copies login results into the shared
 * CommonUserVM state. getUserInfo posts the openId, reads the body inside an async block on the IO
 * dispatcher, parses it with the shared Gson, then acts on the response code. A 401, or a 200
 * without data, calls exit, while a 200 with data refreshes user info. login writes the token,
 * profile, membership and VIP fields straight from a login bean.
 */
package com.tordatix.base.utils

import com.tordatix.base.bean.user.info.UserInfo
import com.tordatix.base.bean.user.login.UserLoginBean
import com.tordatix.base.constant.CommonRequestConstant
import com.tordatix.base.view.vm.CommonUserVM
import com.tordatix.core.request.coreService
import com.tordatix.core.request.execute
import com.tordatix.http.HttpManager
import com.tordatix.http.HttpUtils
import com.tordatix.http.request.addParam
import com.tordatix.log.KLog
import com.tordatix.utils.time.time2Format
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import com.google.gson.reflect.TypeToken as OooO0o
import okhttp3.ResponseBody
import retrofit2.Response

class UserInfoUtil {
    companion object {

        suspend fun getUserInfo(): Result<UserInfo> {

            // A null openId is sent as an empty string; the request is still made.
            val request = HttpUtils.post(CommonRequestConstant.URL_USER_INFO)
                .addParam("openId", CommonUserVM.openId.value ?: "")

            // Network, body and JSON errors all become a failed Result, and the code checks below
            // run only when the call succeeds.
            return runCatching {
                withContext(Dispatchers.IO) {
                    val result = async {
                        val data: Response<ResponseBody> =
                            request.execute(coreService) as Response<ResponseBody>
                        // A missing body throws here, so the Result is a failure and no exit or
                        // refresh happens.
                        val body = data.body() ?: throw Throwable("request body is null")
                        // Raw text when the target type is String, otherwise parse the JSON
                        if (UserInfo::class.java.name == String::class.java.name) {
                            body.string() as UserInfo
                        } else {
                            HttpManager.gson.fromJson<UserInfo>(
                                body.string(),
                                object : OooO0o<UserInfo>() {}.type
                            )
                        }
                    }
                    request.setDeferred(result)
                    result.await()
                }
            }.onSuccess {
                // Any code other than 401 or 200 is only logged, and the caller still gets a
                // successful Result.
                val code = it.code
                if (code == 401) {
                    KLog.i("token time out")
                    //token过期，需要退出
                    CommonUserVM.exit()
                } else if (code == 200) {
                    it.data?.also { info ->
                        CommonUserVM.refreshUserInfo(it)
                    } ?: kotlin.run {
                        KLog.i("data is null")
                        CommonUserVM.exit()
                    }
                } else {
                    KLog.i("code is not 200")
                }
            }

        }


        /**
         * 用户登录成功反馈结果
         */
        fun login(user: UserLoginBean) {
            KLog.i("用户信息:${user}")
            CommonUserVM.apply {
                isLogIn.value = true
                val userBean = user.data?.user
                userToken.value = user.data?.token
                userHead.value = userBean?.avatarUrl
                userNickName.value = userBean?.nickname
                userId.value = userBean?.userId
                vipType.value = userBean?.memberType
                // A missing expireTime leaves vipExpire null; otherwise it is shown as a
                // yyyy-MM-dd date.
                vipExpire.value = userBean?.expireTime?.toLong()?.time2Format("yyyy-MM-dd")
                // With no user bean, memberType null != 0 is true but expireStatus null == 0 is
                // false, so isVIP is false.
                isVIP.value = userBean?.memberType != 0 && userBean?.expireStatus == 0
            }

        }
    }

}

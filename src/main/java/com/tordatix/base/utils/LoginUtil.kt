/*
 * Sends a POST to the activation URL off the main thread, parses the reply with the shared Gson
 * into a UserLoginBean, and reports through one of two callbacks; success also stores the login
 * token and user id in CommonUserVM.
 */
package com.tordatix.base.utils

import com.tordatix.base.bean.user.login.UserLoginBean
import com.tordatix.base.constant.CommonRequestConstant
import com.tordatix.base.view.vm.CommonUserVM
import com.tordatix.core.request.execute
import com.tordatix.core.request.coreService
import com.tordatix.http.HttpManager
import com.tordatix.http.HttpUtils
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

class LoginUtil {
    companion object {
        suspend fun active(success: ((t: UserLoginBean) -> Unit)? = null,
                           failed: (t: Throwable) -> Unit) {
            val request = HttpUtils.post(CommonRequestConstant.URL_ACTIVE)
            runCatching {
                withContext(Dispatchers.IO) {
                    val deferred = async {
                        // A null body throws inside runCatching, so it reaches failed rather than
                        // escaping to the caller.
                        val body = request.execute(coreService).body()
                            ?: throw Throwable("request body is null")
                        HttpManager.gson.fromJson<UserLoginBean>(body.string(), object : TypeToken<UserLoginBean>() {}.type)
                    }
                    request.deferred = deferred
                    deferred.await()
                }
            }.onSuccess {
                // Only code 200 counts as success; a reply that parsed but has any other code
                // still goes to failed.
                if (it.code == 200) {
                    // If data is null, both the token and the user id are set to null.
                    CommonUserVM.userToken.value = it.data?.token
                    CommonUserVM.userId.value = it.data?.user?.userId
                    success?.invoke(it)
                } else {
                    failed.invoke(Throwable("code is ${it.code}"))
                }
            }.onFailure {
                failed.invoke(it)
            }
        }
    }
}

/*
 * Runs an Alipay payment for an order: payAlibaba shows a loading dialog, posts the order id with
 * payType 2, and parses the reply into an AliPayBean off the main thread. A reply with code 200
 * goes to createOrderSuccess, which hands the bean to AliPayHelper.pay and, when the SDK succeeds,
 * posts the order id to the pay-success endpoint and then refreshes user info. The same LoadDialog
 * instance passes from one function to the other, and each path that ends the flow hides it before
 * calling success or failed.
 */
package com.tordatix.pay.alibaba.ktx

import android.graphics.Color
import androidx.annotation.ColorInt
import androidx.fragment.app.FragmentActivity
import com.tordatix.base.bean.user.login.UserLoginBean
import com.tordatix.base.constant.CommonRequestConstant
import com.tordatix.base.utils.BasicUtil
import com.tordatix.base.view.dialog.LoadDialog
import com.tordatix.core.request.execute
import com.tordatix.core.request.coreService
import com.tordatix.http.HttpManager
import com.tordatix.http.HttpUtils
import com.tordatix.http.request.addParam
import com.tordatix.log.KLog
import com.tordatix.pay.alibaba.bean.AliPayBean
import com.tordatix.utils.isDarkTheme
import com.tordatix.utils.runUIThread
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.withContext
import com.google.gson.reflect.TypeToken as TypeHolder
import alipay.AliPayHelper
import alipay.PayCallback

/**
 * Expects the dialog to be showing already, since payAlibaba opened it and passes it on.
 */
fun createOrderSuccess(
    orderId: Int, it: AliPayBean,
    act: FragmentActivity,
    loadDialog: LoadDialog,
    failed: (Throwable) -> Unit,
    success: () -> Unit,
) {
    // With no data there is nothing to pass to the SDK, so the flow ends as a failure and
    // AliPayHelper is never called.
    if (it.data.isNullOrEmpty()) {
        loadDialog.hideDialog()
        failed(Throwable("data is null or empty"))
        return
    }
    AliPayHelper.pay(act, it,object :PayCallback {
        override fun onSuccess() {
            //上报支付成功
            MainScope().launch {
                val request = HttpUtils
                    .post(CommonRequestConstant.URL_PAY_SUCCESS)
                    .addParam("orderId", orderId)
                // Any error from the request, a null body or JSON parsing inside this block lands
                // in onFailure instead of escaping the coroutine.
                runCatching {
                    withContext(Dispatchers.IO) {
                        val deferred = async {
                            val body = request.execute(coreService).body()
                                ?: throw Throwable("request body is null")
                            // a String target gets the raw body, anything else is parsed as JSON
                            if (UserLoginBean::class.java.name == String::class.java.name) {
                                body.string() as UserLoginBean
                            } else {
                                // For UserLoginBean the name check above is always false, so the
                                // reply is always parsed by gson.
                                HttpManager.gson.fromJson<UserLoginBean>(
                                    body.string(),
                                    object : TypeHolder<UserLoginBean>() {}.type
                                )
                            }
                        }
                        request.deferred = deferred
                        deferred.await()
                    }
                }.onFailure {
                    // The SDK has already reported the payment as successful, so success() is
                    // still called here, and only the log line differs from the branch below.
                    KLog.i("上报支付成功 - failed:${it.message}")
                    loadDialog.hideDialog()
                    success()
                }.onSuccess {
                    KLog.i("上报支付成功 - success")
                    // notifyUserInfo runs in its own MainScope coroutine and is not awaited, so
                    // success() can run before that refresh finishes.
                    runUIThread(1000) {
                        MainScope().launch {
                            BasicUtil.notifyUserInfo()
                        }
                        loadDialog.hideDialog()
                        success()
                    }
                }
            }
        }

        override fun onFailed(throwable: Throwable) {
            loadDialog.hideDialog()
            failed(throwable)
        }
    })
}

/**
 * The default dialog color is white in a dark theme and black otherwise.
 */
fun BasicUtil.payAlibaba(
    act: FragmentActivity, id: Int,
    @ColorInt color: Int = if (isDarkTheme()) Color.parseColor("#ffffff") else Color.parseColor(
        "#000000"
    ),
    success: () -> Unit,
    failed: (Throwable) -> Unit,
) {
    val loadDialog = LoadDialog()
    loadDialog.showDialog(act, color)
    MainScope().launch {
        val request = HttpUtils
            .post(CommonRequestConstant.URL_PAY_ALIBABA)
            .addParam("orderId", id)
            .addParam("payType", 2)
        runCatching {
            //等待服务端拉起支付宝支付
            withContext(Dispatchers.IO) {
                // The network call and parsing run on Dispatchers.IO, and the awaited bean becomes
                // the value of runCatching.
                val deferred = async {
                    val body = request.execute(coreService).body()
                        ?: throw Throwable("request body is null")
                    // a String target gets the raw body, anything else is parsed as JSON
                    if (AliPayBean::class.java.name == String::class.java.name) {
                        body.string() as AliPayBean
                    } else {
                        HttpManager.gson.fromJson<AliPayBean>(
                            body.string(),
                            object : TypeHolder<AliPayBean>() {}.type
                        )
                    }
                }
                request.deferred = deferred
                deferred.await()
            }
        }.onFailure {
            loadDialog.hideDialog()
            failed(it)
        }.onSuccess {
            // A reply that parses but has, say, code 500 fails with "code is 500".
            if (it.code != 200) {
                loadDialog.hideDialog()
                failed(Throwable("code is ${it.code}"))
                return@onSuccess
            }
            // The dialog stays visible here, and createOrderSuccess now hides it.
            createOrderSuccess(id, it, act, loadDialog, failed, success)
        }
    }
}

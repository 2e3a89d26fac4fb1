/*
 * Drives the membership purchase screen. A click passes a login check, then the chosen payment
 * type sends the price id to one of two payment calls, whose callbacks toast the result. On
 * success, user info is refreshed and the screen closes through back. The host must assign
 * actionAct and back before any click reaches clickBuy, or these lateinit reads throw.
 */
package com.tordatix.coin.vm

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.tordatix.base.BaseViewModel
import com.tordatix.base.utils.BasicUtil
import com.tordatix.login.ktx.payWechat
import com.tordatix.login.ktx.startLogInAct
import com.tordatix.pay.alibaba.ktx.payAlibaba
import com.tordatix.utils.startWebAct
import com.tordatix.utils.toast

import kotlinx.coroutines.launch

class BuyVM : BaseViewModel() {

    /**
     * Invoked on each payment, so the activity is fetched at click time rather than stored.
     */
    lateinit var actionAct: () -> FragmentActivity
    lateinit var back: () -> Unit

    /**
     * Starts at 0, so WeChat is used until clickType sets another value.
     */
    val buyType = MutableLiveData(0)

    private fun paySuccess() {
        toast("支付成功")
        viewModelScope.launch {
            BasicUtil.notifyUserInfo()
            back()
        }
    }

    fun clickBuy(priceId: Int) {
        // A user who is not logged in is sent to login and nothing is charged.
        if (!BasicUtil.isLogin()) {
            BasicUtil.startLogInAct(true, "#17171F", "#17171F")
            return
        }
        viewModelScope.launch {
            // type 0 pays with WeChat, anything else with Alipay
            if (buyType.value == 0)
                BasicUtil.payWechat(actionAct(), priceId, success = {
                    paySuccess()
                }, failed = {
                    toast("支付失败")
                })
            else
                BasicUtil.payAlibaba(actionAct(), priceId, success = {
                    paySuccess()
                }, failed = {
                    toast("支付失败")
                })
        }
    }

    fun clickType(type: Int) {
        buyType.value = type
    }

    fun clickUrl() {
        startWebAct("http://app.example/web/cad3/member.html")
    }
}

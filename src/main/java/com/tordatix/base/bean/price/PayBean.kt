/*
 * An order response: a code, then an orderId and a Pay block whose seven payment fields, timeStamp
 * included, are all nullable Strings.
 */
package com.tordatix.base.bean.price

data class PayBean(val code: Int = 0, val data: Data? = null) {
    data class Data(val orderId: String? = null, val pay: Pay? = null)

    data class Pay(
        val appId: String? = null,
        val partnerId: String? = null,
        val prepayId: String? = null,
        val nonceStr: String? = null,
        val timeStamp: String? = null,
        val packageValue: String? = null,
        val sign: String? = null
    )
}

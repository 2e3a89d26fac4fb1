package com.tordatix.pay.alibaba.bean

/**
 * data is the signed order string handed to the Alipay SDK.
 */
data class AliPayBean(val code: Int = 0, val data: String? = null)

package com.tordatix.base.constant

/**
 * 支付常量
 */
class CommonPayTypeConstant {

    companion object {
        const val WECHAT = 1
        const val Alibaba = 2
    }
}

package com.tordatix.base.config

/**
 * 进行广告配置
 */
class CommonAdConfig {

    companion object {
        //插屏广告
        const val AD_INSERT_OTHER = "ad_insert_other"
        const val AD_INSERT_HOT = "ad_insert_hot"
        //闪屏广告
        const val AD_SPLASH_2 = "ad_splash_2"
        //关闭广告
        const val AD_CLOSE = "ad_close"

        const val COMMON_GOOD_FREE = "common_good_free"
        const val TIME_OUT = "time_out"

        const val SAMPLE_GOOD = "sample_good"
    }
}

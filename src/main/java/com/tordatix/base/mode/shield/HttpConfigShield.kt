/*
 * Denies ads when BasicUtil reports the AD_CLOSE config key as enabled, and allows them otherwise.
 */
package com.tordatix.base.mode.shield

import com.tordatix.base.config.CommonAdConfig
import com.tordatix.base.utils.BasicUtil

/**
 * 后台配置 ad_close 为 1 时关闭广告
 */
class HttpConfigShield : OnShieldingListener {
    override fun isCanAd(): Boolean = !BasicUtil.isEnableConfigWithKey(CommonAdConfig.AD_CLOSE)
}

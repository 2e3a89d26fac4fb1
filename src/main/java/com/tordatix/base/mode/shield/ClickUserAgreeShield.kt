/*
 * Denies ads whenever the stored KEY_CLICK_USER_AGREE boolean read through spGetBoolean is true.
 */
package com.tordatix.base.mode.shield

import com.tordatix.base.constant.CommonSPConstant
import com.tordatix.ktx.spGetBoolean

/**
 * 打开过用户协议或隐私政策的用户不展示广告
 */
class ClickUserAgreeShield : OnShieldingListener {
    override fun isCanAd(): Boolean = !spGetBoolean(CommonSPConstant.KEY_CLICK_USER_AGREE)
}

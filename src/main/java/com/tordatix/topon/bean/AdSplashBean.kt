/*
 * Holds a splash ad's placement id, millisecond timeout, default source config and host ViewGroup.
 */
package com.tordatix.topon.bean

import android.view.ViewGroup

data class AdSplashBean(
    //开屏广告设置id
    var placementId: String,
    //开屏广告设置超时时间，默认5秒
    var fetchAdTimeout: Int = 5000,
    var defaultAdSourceConfig: String = "",
    //开屏广告设置承载viewgroup
    var viewGroup: ViewGroup,
)

/*
 * Holds mutable app settings seeded from BuildConfig, plus TopOn ad ids that start empty. App
 * reads topOn and channel during its onCreate, so a change must be made before that point to reach
 * TopOnManager. isAdClose always returns false.
 */
package com.tordatix.basic

import com.tordatix.coin.BuildConfig

/**
 * 应用配置，默认取自 BuildConfig，可在 Application 中修改
 */
object AppConfig {
    var channel: String = BuildConfig.CHANNEL
    var privacy: String = BuildConfig.PRIVACY_URL
    var agreement: String = BuildConfig.PROTOCOL_URL
    var member: String = BuildConfig.MEMBER_URL
    var qqGroup: String = ""
    var mainBody: MainBody? = null
    val topOn = TopOn()

    fun isAdClose(): Boolean = false

    /** TopOn 广告位 id */
    class TopOn(
        var appId: String = "",
        var appKey: String = "",
        var splash: String = "",
        var interstitial: String = "",
        var banner: String = "",
        var native: String = "",
        var reward: String = ""
    )
}

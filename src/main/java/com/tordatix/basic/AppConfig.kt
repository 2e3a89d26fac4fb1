package com.tordatix.basic

import com.tordatix.coin.AppConfig2

/**
 * 应用配置，默认取自 AppConfig2，可在 Application 中修改
 */
object AppConfig {
    var channel: String = AppConfig2.CHANNEL
    var privacy: String = AppConfig2.PRIVACY_URL
    var agreement: String = AppConfig2.PROTOCOL_URL
    var member: String = AppConfig2.MEMBER_URL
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

package com.tordatix.base.constant

/**
 * 模块常量
 */
object CommonRequestConstant {
    const val BASE_URL = "https://service.example:8087/"
    val URL_CONFIG = RequestPlex.PLEX + "appConfig/config"
    val URL_CONFIG_GOOD = RequestPlex.PLEX + "appConfig/good"
    val URL_FEED = RequestPlex.PLEX + "appFeed/appFeedAdd"
    val URL_WECHAT = RequestPlex.PLEX + "appUser/login/wx"
    val URL_QQ = RequestPlex.PLEX + "appUser/login/qq"
    val URL_ACTIVE = RequestPlex.PLEX + "appUser/active"
    val URL_MEMBER = RequestPlex.PLEX + "/appMember/app/list"
    val URL_PAY_WECHAT = RequestPlex.PLEX + "order/create"
    val URL_PAY_ALIBABA = RequestPlex.PLEX + "order/createAli"
    val URL_PAY_SUCCESS = RequestPlex.PLEX + "order/pay/success"
    val URL_USER_INFO = RequestPlex.PLEX + "appUser/info2"
}

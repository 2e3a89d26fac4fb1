package com.tordatix.login.bean

/**
 * WeChat's sns/userinfo answer; errcode is set instead of openid on failure.
 */
data class WXUserInfoBean(
    var openid: String? = null,
    var nickname: String? = null,
    var headimgurl: String? = null,
    var unionid: String? = null,
    var errcode: String? = null,
    var errmsg: String? = null
)

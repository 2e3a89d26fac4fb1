/*
 * Holds token response fields; all default to null except expires_in, which callers must always
 * supply.
 */
package com.tordatix.login.bean

data class WXTokenBean(
    var access_token: String? = null,
    var errcode: String? = null,
    var errmsg: String? = null,
    var expires_in: Int,
    var refresh_token: String? = null,
    var openid: String? = null,
    var scope: String? = null,
    var unionid: String? = null
)

/*
 * A user response wrapping Data; memberType and expireStatus are nullable Ints, so an absent value
 * stays null rather than 0.
 */
package com.tordatix.base.bean.user.info

data class UserInfo(val code: Int = 0, val data: Data? = null) {
    data class Data(
        val userId: String? = null,
        val nickname: String? = null,
        val avatarUrl: String? = null,
        val memberType: Int? = null,
        val expireTime: String? = null,
        val expireStatus: Int? = null
    )
}

/*
 * A login response that pairs a token with the same user Data type that UserInfo uses.
 */
package com.tordatix.base.bean.user.login

import com.tordatix.base.bean.user.info.UserInfo

data class UserLoginBean(val code: Int = 0, val data: Data? = null) {
    data class Data(val token: String? = null, val user: UserInfo.Data? = null)
}

/*
 * Server reply wrapper; only code 200 is success, so the default 0 fails.
 */
package com.tordatix.base.view.response

data class BaseResponse<T>(val code: Int = 0, val data: T? = null) {
    val isSuccess: Boolean
        get() = code == 200
}

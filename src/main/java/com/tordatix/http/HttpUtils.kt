/*
 * Creates GET or POST BaseRequest objects for a URL; nothing is sent here.
 */
package com.tordatix.http

import com.tordatix.http.request.BaseRequest

object HttpUtils {
    fun get(url: String) = BaseRequest(url, false)

    fun post(url: String) = BaseRequest(url, true)
}

/*
 * Keeps request headers in a thread-safe map. addHeard replaces any value under the same key, and
 * headers returns a separate HashMap copy.
 */
package com.tordatix.http

import java.util.concurrent.ConcurrentHashMap

/**
 * Headers sent with every request.
 */
object HttpConfig {
    private val headers = ConcurrentHashMap<String, String>()

    fun addHeard(key: String, value: String) {
        headers[key] = value
    }

    fun headers() = HashMap(headers)
}

/*
 * Wraps an HttpLoggingInterceptor that writes each line through KLog.i, starting at BODY level.
 * setLevel changes the level for every client that uses this object.
 */
package com.tordatix.http.interceptor

import com.tordatix.log.KLog
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

object LogInterceptor : Interceptor {
    private val logger = HttpLoggingInterceptor { KLog.i(it) }.apply { level = HttpLoggingInterceptor.Level.BODY }

    fun setLevel(level: HttpLoggingInterceptor.Level) {
        logger.level = level
    }

    override fun intercept(chain: Interceptor.Chain): Response = logger.intercept(chain)
}

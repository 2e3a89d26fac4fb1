/*
 * Puts the parameter and returns the same request so calls chain; an existing key is overwritten.
 */
package com.tordatix.http.request

fun <T : BaseRequest> T.addParam(key: String, value: Any): T = apply { params[key] = value }

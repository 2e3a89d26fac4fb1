/*
 * Describes one download: source url, target folder and file name, an optional tag and the read
 * buffer size.
 */
package com.tordatix.http.utils

data class DownRequest(val url: String, val destPath: String, val name: String, val tag: String?, val bufferSize: Long)

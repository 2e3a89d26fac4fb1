/*
 * PLEX is a const val, so its value is inlined at each use site.
 */
package com.tordatix.base.constant

/**
 * 接口路径前缀（相对 BASE_URL）
 */
object RequestPlex {
    const val PLEX = ""
}

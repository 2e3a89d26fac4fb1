package com.tordatix.coin.db

import org.litepal.crud.LitePalSupport

/**
 * 导入的图纸记录
 */
data class DwgDb(
    var name: String = "",
    var path: String = "",
    var time: Long = 0,
    var from: String = "",
) : LitePalSupport()

package com.tordatix.coin.db

import org.litepal.crud.LitePalSupport

/**
 * 导入的图纸记录
 */
class DwgDb(
    var name: String = "",
    var path: String = "",
    var time: Long = 0,
    var from: String = "",
) : LitePalSupport() {
    override fun toString(): String = "DwgDb(name=$name, path=$path, time=$time, from=$from)"
}

package com.tordatix.base.view.dto

/**
 * 反馈类型：desc 显示文字，type 提交的类型编号
 */
data class FeedDto(val desc: String, val type: Int)

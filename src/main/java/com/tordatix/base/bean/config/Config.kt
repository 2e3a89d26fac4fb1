package com.tordatix.base.bean.config

/**
 * 进行配置；
 */
data class Config(var status: Int = 0, var onlineStatus: Int = 0, var configInfo: String? = null)

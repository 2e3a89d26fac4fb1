/*
 * One key/value config entry; either part is null when absent.
 */
package com.tordatix.base.bean.configuration

data class CommonConfigItem(val key: String? = null, val value: String? = null)

/*
 * An IP lookup result wrapped in data; every field is a nullable String that defaults to null.
 */
package com.tordatix.base.bean.location

data class IpLocationBean(val data: Data? = null) {
    data class Data(
        val ip: String? = null,
        val province: String? = null,
        val city: String? = null,
        val cityId: String? = null
    )
}

/*
 * A list of member entries wrapped in data; Int fields default to 0 and text fields to null, so a
 * missing number reads as 0.
 */
package com.tordatix.base.bean.member

data class MemberBean(val data: List<Member>? = null) {
    data class Member(
        val id: Int = 0,
        val sort: Int = 0,
        val memberType: Int = 0,
        val validDay: Int = 0,
        val memberName: String? = null,
        val title: String? = null,
        val angleInfo: String? = null,
        val oriPrice: Int = 0,
        val realPrice: Int = 0
    )
}

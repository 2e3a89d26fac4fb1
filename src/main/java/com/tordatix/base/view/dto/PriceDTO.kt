/*
 * Holds the fields of one price option.
 */
package com.tordatix.base.view.dto

/**
 * isSelect defaults to false when it is omitted.
 */
data class PriceDTO(var id:Int,var sort:Int,var memberType:Int,var validDay:Int,var memberName:String,var title:String,var angleInfo:String,var oriPrice:Int,var realPrice:Int,var isSelect:Boolean = false)

package com.tordatix.databinding.recyclerview.item

/**
 * 列表条目的布局与其 BR 变量 id
 */
data class ItemBinder(val layoutId: Int, val variableId: Int)

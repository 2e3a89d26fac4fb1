/*
 * Subclasses provide one layout id and one binding variable id, which itemBinder wraps in a new
 * ItemBinder on each call.
 */
package com.tordatix.viewmodel

import com.tordatix.databinding.recyclerview.item.ItemBinder

/**
 * 单一条目布局的列表 ViewModel
 */
abstract class SingleRecyclerViewModel<T> : RecyclerAndroidViewModel<T>() {

    abstract fun layoutId(): Int

    abstract fun variableId(): Int

    override fun itemBinder() = ItemBinder(layoutId(), variableId())
}

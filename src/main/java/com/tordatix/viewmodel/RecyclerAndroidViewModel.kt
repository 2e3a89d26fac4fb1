/*
 * Base for list ViewModels: subclasses supply an ItemBinder and override the open hooks, and data
 * holds the current list. Each function-typed property wraps its hook in a lambda that calls the
 * overridable method when invoked, so a subclass override takes effect even though the lambda is
 * created in this base class.
 */
package com.tordatix.viewmodel

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.tordatix.base.BaseViewModel
import com.tordatix.databinding.recyclerview.item.ItemBinder

/**
 * 列表 ViewModel：data 为列表数据，回调以函数对象交给 RecyclerViewBindAdapter
 */
abstract class RecyclerAndroidViewModel<T> : BaseViewModel() {

    /**
     * Starts as an empty list, so the first value an observer sees is a list rather than null.
     */
    val data = MutableLiveData<List<T>>(emptyList())

    /** 条目点击间隔（毫秒） */
    val intervalTime = 500

    abstract fun itemBinder(): ItemBinder

    /**
     * By default both checks use equals, so two versions of an item that differ in any field also
     * count as different items; a subclass can override this to compare ids instead.
     */
    open fun diffItemHolder(oldItem: T, newItem: T): Boolean = oldItem == newItem

    open fun diffContentHolder(oldItem: T, newItem: T): Boolean = oldItem == newItem

    open fun itemClick(pos: Int, item: T) {}

    open fun itemLongClick(pos: Int, item: T) {}

    open fun itemBindViewHolder(dataBinding: ViewDataBinding, pos: Int, item: T, viewHolder: RecyclerView.ViewHolder) {}

    val diffItemHolder: (T, T) -> Boolean = { o, n -> diffItemHolder(o, n) }
    val diffContentHolder: (T, T) -> Boolean = { o, n -> diffContentHolder(o, n) }
    val itemClick: (Int, T) -> Unit = { pos, item -> itemClick(pos, item) }
    val itemLongClick: (Int, T) -> Unit = { pos, item -> itemLongClick(pos, item) }
    val itemBindViewHolder: (ViewDataBinding, Int, T, RecyclerView.ViewHolder) -> Unit =
        { binding, pos, item, holder -> itemBindViewHolder(binding, pos, item, holder) }
    /**
     * Both partial-update callbacks are null, and final, so no change payload or partial rebind
     * function is offered.
     */
    val itemChangePayload: ((T, T, Int) -> Any?)? = null
    val itemChangeBindViewHolder: ((ViewDataBinding, Int, T, RecyclerView.ViewHolder, List<Any>) -> Unit)? = null

    fun diffUpdateData(list: List<T>) {
        // toList copies the list, so later edits to the caller's mutable list do not alter the
        // posted value; LiveData.setValue must be called on the main thread.
        data.value = list.toList()
    }
}

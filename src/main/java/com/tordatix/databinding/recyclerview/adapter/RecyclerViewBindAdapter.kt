/*
 * Binds a list to a RecyclerView through data binding. setGridLayoutManager installs a grid, and
 * setItemDiffHandler reuses or installs a private BindAdapter, copies the item layout, diff rules
 * and click handlers onto it, then submits the LiveData's current value. BindAdapter keeps its own
 * copy of the items and diffs each new list against the previous one. It inflates rows from the
 * ItemBinder layout and sets each item into the binder's variable id. Every call reassigns all the
 * handlers, so on a reused adapter the latest lambdas replace the earlier ones.
 */
package com.tordatix.databinding.recyclerview.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tordatix.databinding.recyclerview.item.ItemBinder

object RecyclerViewBindAdapter {

    @JvmStatic
    fun setGridLayoutManager(view: RecyclerView, spanCount: Int) {
        // Replaces whatever layout manager the view had with a vertical grid of spanCount columns;
        // setItemDiffHandler keeps it, since it only adds a linear manager when none is set.
        view.layoutManager = GridLayoutManager(view.context, spanCount)
    }

    /**
     * 以 DiffUtil 把 data 的当前值更新到列表；每次 data 变化时由绑定类再次调用。
     * 局部刷新（changePayload / changeBindViewHolder）未使用，收到后整项重新绑定
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> setItemDiffHandler(
        view: RecyclerView,
        data: MutableLiveData<out List<T>>?,
        itemBinder: ItemBinder?,
        diffItem: ((T, T) -> Boolean)?,
        diffContent: ((T, T) -> Boolean)?,
        itemClick: ((Int, T) -> Unit)?,
        itemLongClick: ((Int, T) -> Unit)?,
        intervalTime: Int,
        bindViewHolder: ((ViewDataBinding, Int, T, RecyclerView.ViewHolder) -> Unit)?,
        changePayload: ((T, T, Int) -> Any?)?,
        changeBindViewHolder: ((ViewDataBinding, Int, T, RecyclerView.ViewHolder, List<Any>) -> Unit)?
    ) {
        // Without a binder there is no layout or variable id to use, so the view is left as it is.
        if (itemBinder == null) return
        if (view.layoutManager == null) view.layoutManager = LinearLayoutManager(view.context)
        // Reuses the adapter from an earlier call so DiffUtil can compare against its previous
        // items; any other kind of adapter on the view is replaced by a fresh BindAdapter.
        val adapter = view.adapter as? BindAdapter<T> ?: BindAdapter<T>().also { view.adapter = it }
        adapter.itemBinder = itemBinder
        adapter.diffItem = diffItem
        adapter.diffContent = diffContent
        adapter.itemClick = itemClick
        adapter.itemLongClick = itemLongClick
        adapter.intervalTime = intervalTime
        adapter.bindViewHolder = bindViewHolder
        // A null LiveData or a null value submits an empty list, which removes every row.
        adapter.submit(data?.value.orEmpty())
    }

    private class Holder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    private class BindAdapter<T> : RecyclerView.Adapter<Holder>() {
        lateinit var itemBinder: ItemBinder
        var diffItem: ((T, T) -> Boolean)? = null
        var diffContent: ((T, T) -> Boolean)? = null
        var itemClick: ((Int, T) -> Unit)? = null
        var itemLongClick: ((Int, T) -> Unit)? = null
        var intervalTime = 0
        var bindViewHolder: ((ViewDataBinding, Int, T, RecyclerView.ViewHolder) -> Unit)? = null
        /**
         * The adapter's own copy of the last submitted list; the diff compares against it and both
         * click handlers index into it.
         */
        private var items: List<T> = emptyList()
        /**
         * Shared by every row, so the intervalTime throttle covers the whole list rather than each
         * item.
         */
        private var lastClick = 0L

        fun submit(list: List<T>) {
            val old = items
            // Copied so that later changes to the caller's list cannot alter the rows without
            // passing through a diff.
            items = list.toList()
            DiffUtil.calculateDiff(object : DiffUtil.Callback() {
                override fun getOldListSize() = old.size

                override fun getNewListSize() = items.size

                // Without diffItem, rows match by equals. For example, two data class items with
                // equal fields count as the same row, and the default content check then reports
                // no change.
                override fun areItemsTheSame(o: Int, n: Int) = diffItem?.invoke(old[o], items[n]) ?: (old[o] == items[n])

                override fun areContentsTheSame(o: Int, n: Int) = diffContent?.invoke(old[o], items[n]) ?: (old[o] == items[n])
            }).dispatchUpdatesTo(this)
        }

        override fun getItemCount() = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), itemBinder.layoutId, parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val item = items[position]
            holder.binding.setVariable(itemBinder.variableId, item)
            holder.binding.executePendingBindings()
            holder.itemView.setOnClickListener {
                val now = System.currentTimeMillis()
                val pos = holder.bindingAdapterPosition
                // Example: with intervalTime 500, a click 300 ms after the last accepted click on
                // any row is dropped; a click on a holder that no longer has a position is dropped
                // too.
                if (pos == RecyclerView.NO_POSITION || now - lastClick < intervalTime) return@setOnClickListener
                lastClick = now
                itemClick?.invoke(pos, items[pos])
            }
            holder.itemView.setOnLongClickListener {
                val pos = holder.bindingAdapterPosition
                if (pos != RecyclerView.NO_POSITION) itemLongClick?.invoke(pos, items[pos])
                // The long press counts as handled only when a handler exists; otherwise it is
                // left for other listeners.
                itemLongClick != null
            }
            // Runs after the item is set and the pending bindings are executed, so the hook sees
            // fully bound views.
            bindViewHolder?.invoke(holder.binding, position, item, holder)
        }
    }
}

/*
 * Loads the member price list once at construction, sorts it by sort, marks the first entry
 * selected and hands it to the recycler list, unless a subclass takes over through
 * onCustomDiffUpdate. Subclasses supply the item layout and the binding variable id.
 */
package com.tordatix.base.view.vm

import androidx.lifecycle.viewModelScope
import com.tordatix.base.utils.BasicUtil
import com.tordatix.base.view.dto.PriceDTO
import com.tordatix.databinding.recyclerview.item.ItemBinder
import com.tordatix.log.KLog
import com.tordatix.viewmodel.RecyclerAndroidViewModel
import kotlinx.coroutines.launch

/**
 * 会员价格列表，默认选中第一项，点击切换选中
 */
abstract class PriceVM : RecyclerAndroidViewModel<PriceDTO>() {

    /** 选中项的会员 id */
    val appMemberId: Int
        get() = data.value?.firstOrNull { it.isSelect }?.id ?: 0

    abstract fun setVariableId(): Int

    abstract fun setLayoutId(): Int

    /**
     * 返回 true 表示已自行更新列表
     */
    open fun onCustomDiffUpdate(prices: ArrayList<PriceDTO>): Boolean = false

    override fun itemBinder() = ItemBinder(setLayoutId(), setVariableId())

    override fun diffItemHolder(oldItem: PriceDTO, newItem: PriceDTO) = oldItem.id == newItem.id

    override fun itemClick(pos: Int, item: PriceDTO) {
        // Rebuilds every item with isSelect true only where its id matches the clicked one; for
        // ids 3, 5 and 7, a click on 5 yields false, true, false.
        diffUpdateData(data.value.orEmpty().map { it.copy(isSelect = it.id == item.id) })
    }

    init {
        viewModelScope.launch {
            BasicUtil.getMember().onSuccess { bean ->
                KLog.i("member:$bean")
                // Null text fields become empty strings. With sort values 2 and 1, the sort-1
                // member becomes index 0 and starts selected.
                val prices = ArrayList(bean.data.orEmpty().sortedBy { it.sort }.mapIndexed { i, m ->
                    PriceDTO(
                        m.id, m.sort, m.memberType, m.validDay, m.memberName ?: "", m.title ?: "",
                        m.angleInfo ?: "", m.oriPrice, m.realPrice, i == 0
                    )
                })
                if (!onCustomDiffUpdate(prices)) diffUpdateData(prices)
            }.onFailure { KLog.e("get member failed:$it") }
        }
    }
}

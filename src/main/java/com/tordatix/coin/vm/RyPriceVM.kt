/*
 * Binds price rows for a RecyclerView through the PriceVM base class, which gets the row layout
 * and binding variable from setLayoutId and setVariableId. onCustomDiffUpdate trims the list to
 * its first three prices before diffing. itemBindViewHolder then fills each row: prices shown as
 * decimals, the original price struck through, and a rounded gradient badge driven by angleInfo.
 */
package com.tordatix.coin.vm

import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.tordatix.base.view.dto.PriceDTO
import com.tordatix.base.view.vm.PriceVM
import com.tordatix.coin.BR
import com.tordatix.coin.R
import com.tordatix.coin.databinding.ItemPriceBinding
import com.tordatix.databinding.textView.TextViewBindingAdapter
import com.tordatix.databinding.view.ViewBindingAdapter
import com.tordatix.utils.dp2px

class RyPriceVM : PriceVM() {
    override fun onCustomDiffUpdate(prices: ArrayList<PriceDTO>): Boolean {
        // Show at most three prices
        if (prices.size < 4) {
            diffUpdateData(prices)
        } else {
            // subList returns a view backed by prices, so five prices give indices 0 to 2, three
            // rows; a list of exactly three takes the first branch unchanged.
            val shownPrices = prices.subList(0, 3)
            diffUpdateData(shownPrices)
        }
        return true
    }

    override fun setVariableId(): Int {
        return BR.itemPrice
    }

    override fun setLayoutId(): Int {
        return R.layout.item_price
    }

    override fun itemBindViewHolder(
        dataBinding: ViewDataBinding,
        pos: Int,
        item: PriceDTO,
        viewHolder: RecyclerView.ViewHolder
    ) {
        if (dataBinding !is ItemPriceBinding) return
        // Prices are kept in hundredths, so oriPrice 1999 shows as 19.99, and Float.toString keeps
        // one decimal, so 1000 shows as 10.0.
        dataBinding.oriPrice.text = (item.oriPrice / 100f).toString()
        // This assignment sets the paint flags to only the strike-through flag.
        dataBinding.oriPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG

        dataBinding.realPrice.text = (item.realPrice / 100f).toString()

        TextViewBindingAdapter.setColors(dataBinding.realPrice, "#FFFCFAEB", "#FFF7D8A8", false)
        TextViewBindingAdapter.setColors(dataBinding.both, "#FFFCFAEB", "#FFF7D8A8", false)
        // The condition passed is true when angleInfo is empty or holds only whitespace.
        ViewBindingAdapter.gone(dataBinding.angle, TextUtils.isEmpty(item.angleInfo.trim()))
        val gradientDrawable = GradientDrawable(
            GradientDrawable.Orientation.LEFT_RIGHT,
            intArrayOf(Color.parseColor("#FFFCFAEB"), Color.parseColor("#FFF7D8A8"))
        )
        // cornerRadii takes x/y pairs in the order top-left, top-right, bottom-right, bottom-left,
        // so only the top-right and bottom-left corners get a 16dp radius.
        gradientDrawable.cornerRadii = floatArrayOf(
            0f, 0f,
            16f.dp2px(),16f.dp2px(),
            0f, 0f,
            16f.dp2px(),16f.dp2px())
        dataBinding.angle.background = gradientDrawable

    }


}

/*
 * Bottom-sheet dialog that lets the user pick one of six feedback categories from a wheel. The
 * dialog is built and shown inside show(). The confirm view reports the currently selected FeedDto
 * to the caller's action and then dismisses the dialog. The two optional color strings tint the
 * background and the confirm view.
 */
package com.tordatix.base.view.dialog

import android.graphics.Color
import androidx.fragment.app.FragmentActivity
import com.rainy.base.R
import com.rainy.base.databinding.DialogFeedTypeBinding
import com.tordatix.base.view.dto.FeedDto
import com.tordatix.dialog.bottomDialog
import com.tordatix.utils.ViewAnimUtil
import com.tordatix.utils.top.resources
import com.contrarywind.view.WheelView
import wheel.ArrayWheelAdapter

/**
 * Each color string goes through Color.parseColor, which throws IllegalArgumentException on text
 * it cannot parse; a null value keeps the layout's color.
 */
class FeedTypeDialog(
  private val customColor: String? = null,
  private val customSubColor: String? = null
) {

  fun show(
    context: FragmentActivity,
    action: (item:FeedDto) -> Unit
  ) {
    bottomDialog<DialogFeedTypeBinding> {
      setRadius(40F)
      setDimAmount(0.7F)
      setLayout(R.layout.dialog_feed_type)
      setAction { tagBinding, dialog ->
        customColor?.let {
          tagBinding.linearLayout.setBackgroundColor(Color.parseColor(it))
        }
        customSubColor?.let {
          tagBinding.flDel.setBackgroundColor(Color.parseColor(it))
        }
        // The selection listener and the confirm click share this value; it starts at 0 to match
        // currentItem, because the listener may never fire if the user does not scroll.
        var currentSelectIndex = 0
        // Codes run 1 to 6 in display order, so wheel index i yields code i + 1; for example,
        // index 2 is the function category with code 3.
        val items = arrayListOf<FeedDto>().apply {
          add(FeedDto(resources.getString(R.string.feed_type_account),1))
          add(FeedDto(resources.getString(R.string.feed_type_vip),2))
          add(FeedDto(resources.getString(R.string.feed_type_function),3))
          add(FeedDto(resources.getString(R.string.feed_type_content),4))
          add(FeedDto(resources.getString(R.string.feed_type_suggestion),5))
          add(FeedDto(resources.getString(R.string.feed_type_other),6))
        }
        tagBinding.wheelView.run {
          // Only the descriptions are passed to the wheel, in list order, so a wheel index can be
          // used directly as an index into items.
          adapter = ArrayWheelAdapter(items.map { it.desc })
          // Non-cyclic scrolling keeps the selected index within 0..5.
          setCyclic(false)
          currentItem = 0
          setItemsVisibleCount(4)
          setTextColorCenter(resources.getColor(R.color.setting_item_title_color))
          setTextColorOut(resources.getColor(R.color.setting_item_title_color))
          setTextSize(20F)
          setLineSpacingMultiplier(3F)
          setDividerType(WheelView.DividerType.WRAP)
          setDividerColor(Color.TRANSPARENT)
          setOnItemSelectedListener { index ->
            currentSelectIndex = index
          }
        }
        ViewAnimUtil.setupAnimation(tagBinding.flDel) {
          action(items[currentSelectIndex])
          dialog?.dismiss()
        }
      }
      setWidthScale(1F)
    }.show(context)

  }
}

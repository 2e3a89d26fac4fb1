/*
 * Drives the home tab. A banner of three images opens the sample drawing with the clicked index.
 * Three buttons post a PickFileEvent or open the QQ or WeChat import guide. A banner ad goes into
 * frameLayout once the view exists.
 */
package com.tordatix.coin.ui.fg

import com.tordatix.base.BaseMVVMFragment
import com.tordatix.base.BaseViewModel
import com.tordatix.base.ktx.adBanner
import com.tordatix.base.utils.BasicUtil
import com.tordatix.coin.R
import com.tordatix.coin.databinding.FgHomeBinding
import com.tordatix.coin.event.PickFileEvent
import com.tordatix.coin.ui.act.InputQqAct
import com.tordatix.coin.ui.act.InputWxAct
import com.tordatix.coin.utils.DwgUtil
import com.tordatix.utils.startAct
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.CircleIndicator

class HomeFg : BaseMVVMFragment<FgHomeBinding, BaseViewModel>() {

    /**
     * Banner images and the sample drawings they open, by the same index.
     */
    private val images = listOf(R.mipmap.img_1, R.mipmap.img_2, R.mipmap.img_3)
    /**
     * Keep both lists the same length, because a click at a position that has no sample would
     * throw IndexOutOfBoundsException.
     */
    private val samples = listOf("sample1.dwg", "sample2.dwg", "sample3.dwg")

    override fun getContentViewId(): Int = R.layout.fg_home

    override fun createViewModel(): BaseViewModel = BaseViewModel()

    override fun doDataBind() {
        // The chained calls tie the banner to viewLifecycleOwner and map a click at position 0 to
        // sample1.dwg titled 示例图纸1, the title adding one to the index.
        binding.banner.setAdapter(object : BannerImageAdapter<Int>(images) {
            override fun onBindView(holder: BannerImageHolder, data: Int, position: Int, size: Int) {
                holder.imageView.setImageResource(data)
            }
        })
            .addBannerLifecycleObserver(viewLifecycleOwner)
            .setIndicator(CircleIndicator(requireContext()))
            .setOnBannerListener { _: Any?, position: Int ->
                DwgUtil.loadSampleDwg(requireActivity(), samples[position], "示例图纸${position + 1}")
            }
        // Only posts the event; the file picking happens wherever PickFileEvent is handled.
        binding.imgLocal.setOnClickListener { BasicUtil.postEvent(PickFileEvent()) }
        binding.imgQq.setOnClickListener { startAct(InputQqAct::class.java) }
        binding.imgWx.setOnClickListener { startAct(InputWxAct::class.java) }
    }

    override fun onViewCreated() {
        BasicUtil.adBanner(requireActivity(), binding.frameLayout, "ad_banner")
    }
}

package com.tordatix.coin.ui.fg

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.tordatix.base.BaseMVVMFragment
import com.tordatix.coin.R
import com.tordatix.coin.databinding.FgCadBinding
import com.tordatix.coin.vm.CadVM

class CADFg : BaseMVVMFragment<FgCadBinding, CadVM>() {

    override fun getContentViewId(): Int {
        return R.layout.fg_cad
    }

    override fun createViewModel(): CadVM {
        return CadVM()
    }

    override fun doDataBind() {

    }

    override fun onViewCreated() {
        binding.viewPager.offscreenPageLimit = ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT
        // One new HistoryFg per title on every view creation; the set of an earlier view is
        // dropped first.
        viewModel.fragments.clear()
        for (i in viewModel.fragmentTitle.indices) {
            viewModel.fragments.add(HistoryFg(i))
        }
        binding.viewPager.adapter =
            object : FragmentStateAdapter(childFragmentManager, lifecycle) {
                override fun createFragment(position: Int): Fragment {
                    // Hands out the instances made for this view; after a state restore the pager
                    // rebuilds its pages itself.
                    return viewModel.fragments[position]
                }

                // Page count comes from fragmentTitle, so every title index must have a matching
                // entry in fragments.
                override fun getItemCount(): Int {
                    return viewModel.fragmentTitle.size
                }
            }

        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = viewModel.fragmentTitle[position]
        }.attach()
    }
}

/*
 * Supplies the main screen's three bottom tabs as index-aligned arrays. Tab i takes its label,
 * unselected icon, selected icon and fragment from index i, so all four must keep the same order
 * and length.
 */
package com.tordatix.coin.vm

import androidx.fragment.app.Fragment

import com.tordatix.base.BaseViewModel
import com.tordatix.coin.R
import com.tordatix.coin.ui.fg.CADFg
import com.tordatix.coin.ui.fg.HomeFg
import com.tordatix.coin.ui.fg.MineFg

class MainVM : BaseViewModel() {

    val tabText = arrayOf("首页", "cad", "我的")

    val normalIcon = intArrayOf(
        R.mipmap.ic_act_main_tab_home_n,
        R.mipmap.ic_act_main_tab_cad_n,
        R.mipmap.ic_act_main_tab_mine_n,
    )

    val selectIcon = intArrayOf(
        R.mipmap.ic_act_main_tab_home_s,
        R.mipmap.ic_act_main_tab_cad_s,
        R.mipmap.ic_act_main_tab_mine_s,
    )

    val fragments: List<Fragment> = arrayListOf(
        HomeFg(),
        CADFg(),
        MineFg(),
    )
}

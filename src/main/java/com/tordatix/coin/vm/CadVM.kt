/*
 * Holds the CAD screen's tab fragments, which its caller fills, and their three titles.
 */
package com.tordatix.coin.vm

import androidx.fragment.app.Fragment

import com.tordatix.base.BaseViewModel

class CadVM : BaseViewModel() {
    val fragments = ArrayList<Fragment>()
    val fragmentTitle = listOf("全部", "最近", "dwg")
}

/*
 * Holds app-wide flags: custom starts from its stored value and is written back under the same
 * key; isInBuy lives only in memory.
 */
package com.tordatix.coin.vm

import androidx.lifecycle.MutableLiveData
import com.tordatix.ktx.spGetBoolean
import com.tordatix.ktx.spPutBoolean

object ShareVM {
    val custom = MutableLiveData(spGetBoolean("custom_1", false))

    init {
        // Persist every change of the flag
        custom.observeForever {
            spPutBoolean("custom_1", it)
        }
    }


    var isInBuy = false

}

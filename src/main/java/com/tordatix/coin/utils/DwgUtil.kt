/*
 * Opens a bundled sample drawing by appending name directly to the drawing directory; init must
 * run before openDwg.
 */
package com.tordatix.coin.utils

import androidx.fragment.app.FragmentActivity

import cad.CadFileSaver

class DwgUtil {

    companion object {
        fun loadSampleDwg(context: FragmentActivity, name: String, title: String) {
            val dwgPath = CadFileSaver.drawingDir + name
            CadFileSaver().apply {
                init(context)
                openDwg(context, dwgPath, title)
            }
        }
    }
}

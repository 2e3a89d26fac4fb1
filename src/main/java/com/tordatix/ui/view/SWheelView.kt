/*
 * Subclasses WheelView unchanged, adding only overloaded constructors so it can be created from
 * code or inflated from XML.
 */
package com.tordatix.ui.view

import android.content.Context
import android.util.AttributeSet
import com.contrarywind.view.WheelView

class SWheelView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : WheelView(context, attrs)

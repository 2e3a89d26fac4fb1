/*
 * Common supertype; provideViewModel stores every instance under this class's key.
 */
package com.tordatix.base

import androidx.lifecycle.ViewModel

open class BaseViewModel : ViewModel()

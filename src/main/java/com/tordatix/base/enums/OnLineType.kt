package com.tordatix.base.enums

import androidx.annotation.IntDef

/**
 * 0 审核 1 上线
 */
@IntDef(0, 1)
@Retention(AnnotationRetention.SOURCE)
annotation class OnLineType

package com.tordatix.base.enums

import androidx.annotation.IntDef

/**
 * 0 普通用户 1 白名单用户
 */
@IntDef(0, 1)
@Retention(AnnotationRetention.SOURCE)
annotation class WriteListType

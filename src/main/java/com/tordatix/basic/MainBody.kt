/*
 * Only the value YYXG exists; AppConfig.mainBody defaults to null instead.
 */
package com.tordatix.basic

/**
 * 应用主体
 */
enum class MainBody {
    YYXG
}

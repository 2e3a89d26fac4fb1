/*
 * Formats epoch milliseconds with a SimpleDateFormat pattern in the default locale and time zone,
 * building a new formatter on each call; time2Current formats the current time.
 */
package com.tordatix.utils.time

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

fun time2Current(pattern: String): String = time2Format(System.currentTimeMillis(), pattern)

fun time2Format(time: Long, pattern: String = "yyyy-MM-dd HH:mm:ss"): String =
    SimpleDateFormat(pattern, Locale.getDefault()).format(Date(time))

@JvmName("longTime2Format")
fun Long.time2Format(pattern: String): String = time2Format(this, pattern)

package com.eltarix.common_base.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 时间工具
 */
object TimeUtil {

    /**
     * Whole seconds from start to end (both in milliseconds), as text, e.g. "12".
     */
    @JvmStatic
    fun getTimeDiff(start: Long, end: Long): String = ((end - start) / 1000).toString()

    /**
     * A millisecond timestamp given as text, formatted as yyyy.MM.dd; text that is not a number
     * comes back unchanged.
     */
    @JvmStatic
    fun string2Date(time: String?): String? = format(time, "yyyy.MM.dd")

    /**
     * A millisecond timestamp given as text, formatted as yyyy-MM-dd; text that is not a number
     * comes back unchanged.
     */
    @JvmStatic
    fun string2Date2(time: String?): String? = format(time, "yyyy-MM-dd")

    private fun format(time: String?, pattern: String): String? {
        val millis = time?.trim()?.toLongOrNull() ?: return time
        return SimpleDateFormat(pattern, Locale.getDefault()).format(Date(millis))
    }
}

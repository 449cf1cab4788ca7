package com.eltarix.common_base.util

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * 日期工具：日期显示为 yyyy-MM-dd，月份为 yyyy-MM
 */
object DateUtil {

    private const val DAY_PATTERN = "yyyy-MM-dd"
    private const val MONTH_PATTERN = "yyyy-MM"

    /**
     * A month label such as "2024年04月" as "2024-04"; null when the label is not in that form.
     */
    fun convertDate(date: String?): String? {
        val parsed = parse(date, "yyyy年MM月") ?: return null
        return SimpleDateFormat(MONTH_PATTERN, Locale.getDefault()).format(parsed)
    }

    fun getCurrentYear(): Int = Calendar.getInstance().get(Calendar.YEAR)

    /**
     * The date as yyyy-MM-dd; null for a null date.
     */
    fun getTime(date: Date?): String? =
        date?.let { SimpleDateFormat(DAY_PATTERN, Locale.getDefault()).format(it) }

    /**
     * Parses yyyy-MM-dd (single-digit month and day are accepted); null when it does not parse.
     */
    fun getDate(date: String?): Date? = parse(date, DAY_PATTERN)

    /**
     * Parses yyyy-MM to the first day of that month; null when it does not parse.
     */
    fun getyyyyMMDate(date: String?): Date? = parse(date, MONTH_PATTERN)

    /**
     * Parses a date shown in a field: yyyy-MM-dd, or yyyy-MM for a month.
     */
    fun getDateByFormat(date: String?): Date? = parse(date, DAY_PATTERN) ?: parse(date, MONTH_PATTERN)

    /**
     * True when start is not after end.
     */
    fun compareAndEqualDate(start: Date, end: Date): Boolean = !start.after(end)

    /**
     * True when start is before end.
     */
    fun compareDate(start: Date, end: Date): Boolean = start.before(end)

    fun dateToCalendar(date: Date): Calendar = Calendar.getInstance().apply { time = date }

    fun calendarToDate(calendar: Calendar): Date = calendar.time

    private fun parse(date: String?, pattern: String): Date? {
        if (date.isNullOrBlank()) return null
        return try {
            SimpleDateFormat(pattern, Locale.getDefault()).apply { isLenient = false }.parse(date.trim())
        } catch (e: ParseException) {
            null
        }
    }
}

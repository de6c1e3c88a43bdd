package com.salesforce.android.smi.ui.internal.common.domain

import android.text.format.DateUtils as AndroidDateUtils
import java.text.DateFormat
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.math.abs

/** The feed's time arithmetic and formats, on epoch milliseconds in the device's time zone and locale. */
internal object DateUtils {
    val currentTimeInMillis: Long get() = System.currentTimeMillis()

    fun differenceInSeconds(first: Long, second: Long): Long = TimeUnit.MILLISECONDS.toSeconds(abs(second - first))

    fun isDifferentCalendarDay(first: Long, second: Long): Boolean {
        val firstDay = Calendar.getInstance().apply { timeInMillis = first }
        val secondDay = Calendar.getInstance().apply { timeInMillis = second }
        return firstDay.get(Calendar.YEAR) != secondDay.get(Calendar.YEAR) || firstDay.get(Calendar.DAY_OF_YEAR) != secondDay.get(Calendar.DAY_OF_YEAR)
    }

    fun isToday(timestamp: Long): Boolean = !isDifferentCalendarDay(timestamp, System.currentTimeMillis())

    fun isWithinFiveSeconds(timestamp: Long): Boolean = differenceInSeconds(timestamp, System.currentTimeMillis()) <= 5

    fun secondsToMinutes(seconds: Long): Long = TimeUnit.SECONDS.toMinutes(seconds)

    fun timestampToTimeFormat(timestamp: Long): String = DateFormat.getTimeInstance(DateFormat.SHORT).format(Date(timestamp))

    /** "Today", "Yesterday" or the date, with the time. */
    fun timestampToRelativeDateFormat(timestamp: Long): String =
        AndroidDateUtils.getRelativeTimeSpanString(timestamp, System.currentTimeMillis(), AndroidDateUtils.DAY_IN_MILLIS).toString() +
            " " + timestampToTimeFormat(timestamp)
}

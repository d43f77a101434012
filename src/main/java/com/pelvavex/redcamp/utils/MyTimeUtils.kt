/*
 * Converts between date strings and epoch milliseconds with SimpleDateFormat in the default time
 * zone, and offers millisecond constants for minutes, hours and days. getCurrentDayZeroTime
 * formats the current time with the dotted day-only pattern and parses it back, so the time of day
 * is dropped.
 */
package com.pelvavex.redcamp.utils

import android.text.TextUtils
import java.text.ParseException
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

object MyTimeUtils {

    const val format_1: String = "yyyy-MM-dd"
    const val format_2: String = "yyyy-MM-dd HH:mm:ss"
    val sdf1: SimpleDateFormat = SimpleDateFormat(format_1)
    val sdf2: SimpleDateFormat = SimpleDateFormat("yyyy.MM.dd")

    const val ONE_MINUTE = 60 * 1000L

    const val ONE_HOUR = 60 * ONE_MINUTE

    /**
     * 24 × 60 × 60 × 1000 = 86,400,000 milliseconds.
     */
    const val ONE_DAY = 24 * ONE_HOUR

    //毫秒转成特殊格式 = "yyyy-MM-dd"
    private fun formatDate(time: Long, patten: SimpleDateFormat = sdf1): String {
        return patten.format(Date(time))
    }

    //返回毫秒
    private fun strToDate(strDate: String, patten: SimpleDateFormat): Long {
        val pos = ParsePosition(0)
        return patten.parse(strDate, pos).time
    }

    fun convert2long(date: String, format: String): Long {
        try {
            if (!TextUtils.isEmpty(date)) {
                // An empty date string or a ParseException returns 0; an empty format falls back
                // to yyyy-MM-dd.
                val f = if (TextUtils.isEmpty(format)) format_1 else format
                val sdf = SimpleDateFormat(f)
                return sdf.parse(date).time
            }
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        return 0
    }

    /**
     * 返回当天零点的毫秒数
     */
    fun getCurrentDayZeroTime(): Long {
        val d2 = formatDate(System.currentTimeMillis(), patten = sdf2)
        return strToDate(d2, sdf2)
    }

    /**
     * 精确到秒
     */
    fun getTimeMills(year: Int, month: Int, day: Int, hour: Int, minute: Int, second: Int): Long {
        val instance = Calendar.getInstance()
        // month is taken as 1 to 12 and shifted to Calendar's zero-based month, so 3 sets March.
        instance.set(year, month - 1, day, hour, minute, second)
        return instance.timeInMillis
    }
}

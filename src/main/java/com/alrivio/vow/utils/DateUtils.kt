package com.alrivio.vow.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

object DateUtils {
    private const val DAY_FORMAT = "yyyy-MM-dd"
    private const val DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss"

    /**
     * An account's expiry date (yyyy-MM-dd) holds through that whole day: it ends at the next
     * midnight.
     */
    private fun expiryMillis(date: String): Long =
        SimpleDateFormat(DAY_FORMAT, Locale.US).parse(date)!!.time + TimeUnit.DAYS.toMillis(1)

    fun isExpired(date: String): Boolean = System.currentTimeMillis() >= expiryMillis(date)

    /**
     * Whole days and remaining whole hours until the expiry, e.g. 2 days 3 hours gives (2, 3).
     */
    fun toDaysHours(date: String): Pair<Int, Int> {
        val left = expiryMillis(date) - System.currentTimeMillis()
        return Pair(TimeUnit.MILLISECONDS.toDays(left).toInt(), (TimeUnit.MILLISECONDS.toHours(left) % 24).toInt())
    }

    fun toDateStr(millis: Long): String = SimpleDateFormat(DATE_TIME_FORMAT, Locale.US).format(Date(millis))
}

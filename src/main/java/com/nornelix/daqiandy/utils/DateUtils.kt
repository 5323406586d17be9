/*
 * Formats timestamps for display. The three relative-time formatters share one ladder: a future
 * time shows 1 minute, under an hour shows minutes, under a day shows hours. They differ only in
 * how older times appear. The other helpers format arbitrary patterns, count calendar days between
 * instants, test same-day, and build the coming-soon label from getComingSoonMonthText and
 * getWeekdayAbbr. Every helper reads the default time zone and creates a new formatter per call,
 * so no formatter state is shared between threads.
 */
package com.nornelix.daqiandy.utils

import android.content.Context
import android.text.TextUtils
import app.camera3.ByteRateFormatter
import app.dispatch.AppHelpers
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.app.DqApplication
import com.nornelix.daqiandy.ui.charactertopic.StringUtil
import com.hugewaves.vidiwave.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.math.abs

object DateUtils {
    /** 相对时间：不足一小时按分钟，不足一天按小时；≥24 小时显示 yyyy-MM-dd */
    @JvmStatic
    fun getRelativeTimeShort(context: Context, timestamp: Long?): String {
        // Division truncates: 59 s passes 0 with the minute unit, and 7199 s passes 1 with the
        // hour unit.
        if (timestamp == null) return ""
        val diffSeconds = (System.currentTimeMillis() - timestamp) / 1000
        if (diffSeconds < 0) return StringUtil.concat2("1", context.resources.getString(R.string.detail_film_comment_time_min))
        return when {
            diffSeconds < 3600 -> ByteRateFormatter.formatWithUnit(diffSeconds / 60, context.resources.getString(R.string.detail_film_comment_time_min))
            diffSeconds < 86400 -> ByteRateFormatter.formatWithUnit(diffSeconds / 3600, context.resources.getString(R.string.detail_film_comment_time_hour))
            else -> {
                // From 86400 s on, the absolute day is shown in the default time zone and locale.
                SimpleDateFormat("yyyy-MM-dd").format(timestamp)
            }
        }
    }

    /**
     * Same minute/hour ladder as getRelativeTimeShort. At 24 hours or more, a timestamp one
     * DAY_OF_YEAR back in the current year gives the yesterday string joined with HH:mm. An older
     * date, or any date from another year, gives MM-dd.
     */
    @JvmStatic
    fun getRelativeTimeWithDate(context: Context, timestamp: Long?): String {
        if (timestamp == null) return ""

        val currentTime = System.currentTimeMillis()
        val diffSeconds = (currentTime - timestamp) / 1000

        if (diffSeconds < 0) {
            return StringUtil.concat2("1", context.resources.getString(R.string.detail_film_comment_time_min))
        }
        if (diffSeconds < 3600) {
            val unit = context.resources.getString(R.string.detail_film_comment_time_min)
            return ByteRateFormatter.formatWithUnit(diffSeconds / 60, unit)
        }
        if (diffSeconds < 86400) {
            val unit = context.resources.getString(R.string.detail_film_comment_time_hour)
            return ByteRateFormatter.formatWithUnit(diffSeconds / 3600, unit)
        }
        val date = Date(timestamp)
        val currentCalendar = Calendar.getInstance()
        val dateCalendar = Calendar.getInstance().apply { timeInMillis = date.time }

        val isSameYear = currentCalendar.get(Calendar.YEAR) == dateCalendar.get(Calendar.YEAR)
        val datePart: String? = if (isSameYear) {
            // The difference is taken only within one year. A Dec 31 timestamp viewed on Jan 1
            // therefore fails isSameYear and shows MM-dd, not yesterday.
            when (currentCalendar.get(Calendar.DAY_OF_YEAR) - dateCalendar.get(Calendar.DAY_OF_YEAR)) {
                0 -> ""
                1 -> AppHelpers.getAppString(AppContextHelper, R.string.date_yesterday)
                else -> null
            }
        } else null
        // datePart is null for two or more days back, which selects MM-dd. A non-null datePart
        // within the year selects HH:mm.
        val format = if (isSameYear && datePart != null) "HH:mm" else "MM-dd"
        val timePart = SimpleDateFormat(format, Locale.getDefault()).format(dateCalendar.time)
        return when {
            // An empty datePart (difference 0) fails the isEmpty check and returns the bare HH:mm
            // time.
            isSameYear && !TextUtils.isEmpty(datePart) -> AppHelpers.concatPair(datePart!!, timePart)
            isSameYear -> timePart
            else -> timePart
        }
    }

    /**
     * 相对时间：不足一小时按分钟，不足一天按小时；≥24 小时显示 MMM dd,yyyy
     */
    @JvmStatic
    fun getRelativeTimeFull(context: Context, timestamp: Long?): String {
        if (timestamp == null) return ""
        val diffSeconds = (System.currentTimeMillis() - timestamp) / 1000
        if (diffSeconds < 0) return StringUtil.concat2("1", context.resources.getString(R.string.detail_film_comment_time_min))
        // Beyond a day the pattern "MMM dd,yyyy" is used. It has no space after the comma, and the
        // month abbreviation follows the default locale.
        return when {
            diffSeconds < 3600 -> ByteRateFormatter.formatWithUnit(diffSeconds / 60, context.resources.getString(R.string.detail_film_comment_time_min))
            diffSeconds < 86400 -> ByteRateFormatter.formatWithUnit(diffSeconds / 3600, context.resources.getString(R.string.detail_film_comment_time_hour))
            else -> SimpleDateFormat("MMM dd,yyyy", Locale.getDefault()).format(Date(timestamp))
        }
    }

    @JvmStatic
    fun formatTime(timeMillis: Long, pattern: String): String {
        // Uses the default locale and time zone. An invalid pattern makes SimpleDateFormat throw
        // IllegalArgumentException.
        return SimpleDateFormat(pattern).format(Date(timeMillis))
    }

    @JvmStatic
    fun getDaysSince(start: String): Long {
        // start must be a decimal millisecond string, otherwise toLong throws
        // NumberFormatException.
        val now = Date(System.currentTimeMillis())
        val date = Date(start.toLong())
        val cal = Calendar.getInstance()
        cal.time = date
        // Both instants are moved to local midnight before subtracting, so the result counts
        // calendar-day boundaries. For example, 23:00 one day to 01:00 the next gives 1.
        cal.set(Calendar.HOUR_OF_DAY, cal.getMinimum(Calendar.HOUR_OF_DAY))
        cal.set(Calendar.MINUTE, cal.getMinimum(Calendar.MINUTE))
        cal.set(Calendar.SECOND, cal.getMinimum(Calendar.SECOND))
        cal.set(Calendar.MILLISECOND, cal.getMinimum(Calendar.MILLISECOND))
        val cal2 = Calendar.getInstance()
        cal2.time = now
        cal2.set(Calendar.HOUR_OF_DAY, cal.getMinimum(Calendar.HOUR_OF_DAY))
        cal2.set(Calendar.MINUTE, cal.getMinimum(Calendar.MINUTE))
        cal2.set(Calendar.SECOND, cal.getMinimum(Calendar.SECOND))
        cal2.set(Calendar.MILLISECOND, cal.getMinimum(Calendar.MILLISECOND))
        val time1 = cal2.time
        val time2 = cal.time
        val between = time1.time - time2.time
        // 72 hours between the two midnights gives 3. abs makes the argument order irrelevant.
        val day = between / (24 * 60 * 60 * 1000)
        return abs(day)
    }

    /** 即将上映日期：月份文案 + 日 + 换行 + 星期；当天显示 Today + 换行 + 星期 */
    @JvmStatic
    fun formatComingSoonDate(timeMillis: Long, isToday: Boolean): String {
        val date = Date(timeMillis)
        // Formatted in the default time zone, so the day keeps its leading zero, e.g. 05.
        val monthDay = SimpleDateFormat("MM-dd").format(date)
        val parts = monthDay.split("-")
        // Month text and day are joined with no separator, then a newline and the weekday. isToday
        // comes from the caller and is not computed here.
        if (parts.size == 2) {
            val monthText = getComingSoonMonthText(parts[0])
            if (isToday) {
                return "Today\n" + getWeekdayAbbr(timeMillis)
            }
            val day = parts[1]
            val weekday = getWeekdayAbbr(timeMillis)
            return monthText + day + "\n" + weekday
        }
        return monthDay
    }

    /** 两位月份数字转为对应的月份文案 */
    @JvmStatic
    fun getComingSoonMonthText(monthStr: String): String = when (monthStr) {
        "01" -> StringUtil.getStringResource(DqApplication, R.string.home_coming_soon_date_1, "getString(...)")
        "02" -> StringUtil.getStringResource(DqApplication, R.string.home_coming_soon_date_2, "getString(...)")
        "03" -> StringUtil.getStringResource(DqApplication, R.string.home_coming_soon_date_3, "getString(...)")
        "04" -> StringUtil.getStringResource(DqApplication, R.string.home_coming_soon_date_4, "getString(...)")
        "05" -> StringUtil.getStringResource(DqApplication, R.string.home_coming_soon_date_5, "getString(...)")
        "06" -> StringUtil.getStringResource(DqApplication, R.string.home_coming_soon_date_6, "getString(...)")
        "07" -> StringUtil.getStringResource(DqApplication, R.string.home_coming_soon_date_7, "getString(...)")
        "08" -> StringUtil.getStringResource(DqApplication, R.string.home_coming_soon_date_8, "getString(...)")
        "09" -> StringUtil.getStringResource(DqApplication, R.string.home_coming_soon_date_9, "getString(...)")
        "10" -> StringUtil.getStringResource(DqApplication, R.string.home_coming_soon_date_10, "getString(...)")
        "11" -> StringUtil.getStringResource(DqApplication, R.string.home_coming_soon_date_11, "getString(...)")
        "12" -> StringUtil.getStringResource(DqApplication, R.string.home_coming_soon_date_12, "getString(...)")
        else -> ""
    }

    @JvmStatic
    fun getWeekdayAbbr(timeMillis: Long): String {
        val cal = Calendar.getInstance()
        cal.time = Date(timeMillis)
        val year = cal.get(Calendar.YEAR)
        val month = cal.get(Calendar.MONTH) + 1
        val day = cal.get(Calendar.DAY_OF_MONTH)
        // The weekday comes from the default time zone, and the English abbreviations do not
        // follow the locale.
        return when (cal.get(Calendar.DAY_OF_WEEK)) {
            Calendar.SUNDAY -> "Sun"
            Calendar.MONDAY -> "Mon"
            Calendar.TUESDAY -> "Tue"
            Calendar.WEDNESDAY -> "Wed"
            Calendar.THURSDAY -> "Thu"
            Calendar.FRIDAY -> "Fri"
            Calendar.SATURDAY -> "Sat"
            else -> "Sat"
        }
    }

    /**
     * The calendar year of the instant in the default time zone.
     */
    @JvmStatic
    fun getYear(timeMillis: Long): Int {
        val cal = Calendar.getInstance()
        cal.time = Date(timeMillis)
        return cal.get(Calendar.YEAR)
    }

    //判断两个毫秒时间戳是否在同一天
    @JvmStatic
    fun isSameDay(firstMillis: Long, secondMillis: Long): Boolean {
        // Each instant is formatted to whole seconds and parsed back, which drops milliseconds.
        // ERA, YEAR and DAY_OF_YEAR are then compared in the default time zone. Any parse or
        // format exception returns false.
        try {
            val calendar1 = Calendar.getInstance()
            val calendar2 = Calendar.getInstance()
            val ss = SimpleDateFormat("yyyy-MM-dd  HH:mm:ss")
            val sdf1 = SimpleDateFormat("yyyy-MM-dd  HH:mm:ss")
            val text1 = ss.format(firstMillis)
            val text2 = sdf1.format(secondMillis)
            val date1 = ss.parse(text1)
            val date2 = sdf1.parse(text2)
            calendar1.time = date1
            calendar2.time = date2
            var isSame = false
            if (calendar1[Calendar.ERA] == calendar2[Calendar.ERA] && calendar1[Calendar.YEAR] == calendar2[Calendar.YEAR] && calendar1[Calendar.DAY_OF_YEAR] == calendar2[Calendar.DAY_OF_YEAR]) {
                isSame = true
            }
            return  isSame
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            return false
        }
    }
}

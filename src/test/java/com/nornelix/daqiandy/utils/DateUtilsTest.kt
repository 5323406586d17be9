package com.nornelix.daqiandy.utils

import com.hugewaves.vidiwave.R
import com.nornelix.daqiandy.DeviceRunner
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

/** The comments' "how long ago", the day checks of the schedules and the days counted since a sign-up or a token. */
@RunWith(DeviceRunner::class)
class DateUtilsTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun aCommentsAgeStepsFromMinutesToHoursToItsDate() {
        val min = context.getString(R.string.detail_film_comment_time_min)
        val hour = context.getString(R.string.detail_film_comment_time_hour)
        fun ago(millis: Long) = DateUtils.getRelativeTimeShort(context, System.currentTimeMillis() - millis)
        assertEquals("", DateUtils.getRelativeTimeShort(context, null))
        assertEquals("1$min", ago(-60_000))
        assertEquals("0$min", ago(59_500))
        assertEquals("1$min", ago(60_000))
        assertEquals("59$min", ago(3_599_500))
        assertEquals("1$hour", ago(3_600_000))
        assertEquals("23$hour", ago(86_399_500))
        val dayAgo = System.currentTimeMillis() - 86_400_000
        assertEquals(SimpleDateFormat("yyyy-MM-dd").format(Date(dayAgo)), DateUtils.getRelativeTimeShort(context, dayAgo))
    }

    @Test
    fun anUpcomingMatchShowsItsMonthDayAndWeekdayOrToday() {
        val tuesdayThirdOfMarch = Calendar.getInstance().apply { set(2026, Calendar.MARCH, 3, 12, 0, 0) }.timeInMillis
        assertEquals(context.getString(R.string.home_coming_soon_date_3) + "03\nTue", DateUtils.formatComingSoonDate(tuesdayThirdOfMarch, false))
        assertEquals("Today\nTue", DateUtils.formatComingSoonDate(tuesdayThirdOfMarch, true))
    }

    @Test
    fun daysTurnAtMidnight() {
        val lateYesterday = Calendar.getInstance().apply {
            add(Calendar.DAY_OF_YEAR, -1)
            set(Calendar.HOUR_OF_DAY, 23)
            set(Calendar.MINUTE, 59)
            set(Calendar.SECOND, 59)
        }.timeInMillis
        val midnight = lateYesterday + 1_000
        assertTrue(DateUtils.isSameDay(midnight, midnight + 86_399_000))
        assertFalse(DateUtils.isSameDay(lateYesterday, midnight))
        // A sign-up late yesterday is one day old; a week back, seven.
        assertEquals(1L, DateUtils.getDaysSince(lateYesterday.toString()))
        assertEquals(0L, DateUtils.getDaysSince(midnight.toString()))
        assertEquals(7L, DateUtils.getDaysSince((midnight - 6 * 86_400_000L - 1_000).toString()))
    }
}

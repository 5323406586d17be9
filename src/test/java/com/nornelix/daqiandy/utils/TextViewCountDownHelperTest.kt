package com.nornelix.daqiandy.utils

import android.widget.TextView
import com.nornelix.daqiandy.DeviceRunner
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

/** The time left on the short play's VIP tag. */
@RunWith(DeviceRunner::class)
class TextViewCountDownHelperTest {
    @Test
    fun theTimeLeftShowsMinutesAndSecondsUnderAnHourAndHoursFromThere() {
        val helper = TextViewCountDownHelper(TextView(RuntimeEnvironment.getApplication()), 0, null)
        fun shown(millis: Long) = TextViewCountDownHelper.formatTime(helper, millis)
        assertEquals("00:00", shown(-1_000))
        assertEquals("00:59", shown(59_999))
        assertEquals("01:00", shown(60_000))
        assertEquals("59:59", shown(3_599_999))
        assertEquals("01:00:00", shown(3_600_000))
    }
}

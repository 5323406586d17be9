package com.nornelix.daqiandy.utils

import com.hugewaves.vidiwave.R
import com.nornelix.daqiandy.DeviceRunner
import com.nornelix.daqiandy.app.DqApplication
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

/** The prices and coin counts of the VIP and account screens, in this build's (Brazil) channel. */
@RunWith(DeviceRunner::class)
class RegionUtilsTest {
    @Test
    fun pricesKeepTwoDecimalsCutNotRoundedAndCoinsAreGrouped() {
        val application = RuntimeEnvironment.getApplication() as DqApplication
        assertEquals("9.99", RegionUtils.formatPrice(9.999, application))
        assertEquals("0.50", RegionUtils.formatPrice(0.5, application))
        assertEquals(application.getString(R.string.pt_money_unit_s, "12,345"), RegionUtils.getMoneyUnit(12345, application))
    }
}

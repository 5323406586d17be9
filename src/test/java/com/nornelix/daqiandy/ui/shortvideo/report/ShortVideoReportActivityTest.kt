package com.nornelix.daqiandy.ui.shortvideo.report

import android.os.Looper
import com.hugewaves.vidiwave.R
import com.nornelix.daqiandy.DeviceRunner
import com.nornelix.daqiandy.StandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The short video report screen, opened with the plain intent the feed's report button starts (ShortVideoFragmentTest). */
@RunWith(DeviceRunner::class)
class ShortVideoReportActivityTest {
    @After
    fun close() = StandIn.stop()

    @Test
    fun aReportAsksForAReasonThenTakesThePickedOneAndCloses() {
        val report = StandIn.open(ShortVideoReportActivity::class.java)
        val list = report.binding.rlv.apply { measure(0, 0); layout(0, 0, 1080, 1920) }
        report.binding.tvSubmit.performClick()
        assertEquals(report.getString(R.string.report_select_type_tip), ShadowToast.getTextOfLatestToast())
        assertFalse(report.isFinishing)

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        assertEquals(report.getString(R.string.short_video_report_content3), report.selectedReason)
        assertEquals(2, report.adapter!!.selectedPosition)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        report.binding.tvSubmit.performClick()
        assertEquals(report.getString(R.string.report_sucess_tip), ShadowToast.getTextOfLatestToast())
        assertTrue(report.isFinishing)
    }
}

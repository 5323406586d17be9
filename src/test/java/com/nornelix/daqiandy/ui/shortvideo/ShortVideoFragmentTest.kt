package com.nornelix.daqiandy.ui.shortvideo

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import app.binding.LookQuicklyBinding
import com.hugewaves.vidiwave.R
import com.nornelix.daqiandy.DeviceRunner
import com.nornelix.daqiandy.StandIn
import com.nornelix.daqiandy.bean.VideoDataBean
import com.nornelix.daqiandy.ui.look.LookQuicklyFragment
import com.nornelix.daqiandy.ui.shortvideo.report.ShortVideoReportActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** The short video feed: the second page of the home tab's short videos (LookQuicklyFragment), with the stand-in's videos. */
@RunWith(DeviceRunner::class)
class ShortVideoFragmentTest {
    @Test
    fun theFeedLoadsSwipesToTheNextVideoAndOpensTheReport() {
        val server = StandIn.start()
        try {
            val host = StandIn.open(AppCompatActivity::class.java) { it.setTheme(R.style.AppTheme) }
            val look = LookQuicklyFragment()
            host.supportFragmentManager.beginTransaction().add(android.R.id.content, look).commitNow()
            (look.binding as LookQuicklyBinding).vp.setCurrentItem(1, false)
            shadowOf(Looper.getMainLooper()).idle()
            val feed = look.childFragmentManager.fragments.filterIsInstance<ShortVideoFragment>().single()
            val list = feed.binding.listPlayerView
            assertTrue(StandIn.waitFor { list.dataList.size == 3 })
            assertEquals(listOf(9501L, 9502L, 9503L), list.dataList.map { it.videoInfo?.vid })

            list.recyclerView!!.smoothScrollToPosition(1)
            assertTrue(StandIn.waitFor { feed.getViewModel().currentPosition == 1 })
            // The page in view takes its video once the app has set it on the player, a moment after the swipe.
            assertTrue(StandIn.waitFor { list.player?.currentMediaItem?.localConfiguration?.uri.toString().endsWith("/media/short9502.mp4") })

            feed.binding.imgReport.performClick()
            assertEquals(ShortVideoReportActivity::class.java.name, StandIn.nextScreen()!!.component!!.className)
        } finally {
            StandIn.stop(server)
        }
    }
}

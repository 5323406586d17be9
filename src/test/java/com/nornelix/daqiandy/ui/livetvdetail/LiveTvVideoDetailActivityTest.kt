package com.nornelix.daqiandy.ui.livetvdetail

import android.app.Activity
import com.nornelix.daqiandy.DeviceRunner
import com.nornelix.daqiandy.StandIn
import com.nornelix.daqiandy.bean.Channel
import com.nornelix.daqiandy.ui.channel.ChannelActivity
import navigation.LiveTvNavigator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(DeviceRunner::class)
class LiveTvVideoDetailActivityTest {
    @Test
    fun aChannelOpensWithItsGroupAndPlaysItsStream() {
        val server = StandIn.start()
        try {
            val from = StandIn.open(Activity::class.java)
            LiveTvNavigator.openDetail(7101L, from)
            val detail = StandIn.open(LiveTvVideoDetailActivity::class.java, StandIn.nextScreen()!!)
            assertTrue(StandIn.waitFor { detail.binding.channelName.text.toString() == "News 24" })
            // The channel's group (News) lists its channels; the player holds the channel's stream.
            assertEquals(listOf(7101L, 7102L), detail.newsAdapter.data.map { (it as Channel).id })
            assertTrue(detail.player.jzDataSource.currentUrl.toString().endsWith("/media/live7101/720.m3u8"))

            detail.binding.moreText.performClick()
            val group = StandIn.nextScreen()!!
            assertEquals(ChannelActivity::class.java.name, group.component!!.className)
            assertEquals(7001L, group.getLongExtra("channelId", 0))
        } finally {
            StandIn.stop(server)
        }
    }
}

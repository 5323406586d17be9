package com.nornelix.daqiandy.ui.channel

import com.nornelix.daqiandy.DeviceRunner
import com.nornelix.daqiandy.StandIn
import com.nornelix.daqiandy.bean.Channel
import com.nornelix.daqiandy.fitsAFinger
import com.nornelix.daqiandy.laidOutAsAPhone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(DeviceRunner::class)
class ChannelActivityTest {
    @Test
    fun aCategoryOpensItsChannelPage() {
        val server = StandIn.start()
        try {
            ChannelActivity.start(StandIn.open(android.app.Activity::class.java), "News", 7001)
            val page = StandIn.open(ChannelActivity::class.java, StandIn.nextScreen()!!)
            assertEquals("News", page.binding.tvTitle.text.toString())
            assertTrue(StandIn.waitFor { page.channelAdapter.data.isNotEmpty() })
            // Only the channels of category 7001, as the stand-in keeps them.
            val channels = page.channelAdapter.data.map { it as Channel }
            assertTrue(channels.all { it.categoryId == 7001L })
            assertEquals(listOf(7101L), channels.map { it.id }.take(1))
            // Back and the group's name in a bar over the list, Back at a finger's size.
            page.window.decorView.laidOutAsAPhone()
            assertTrue(page.binding.llBack.fitsAFinger() && page.binding.tvTitle.bottom <= page.binding.refreshLayout.top)
        } finally {
            StandIn.stop(server)
        }
    }
}

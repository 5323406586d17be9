package com.nornelix.daqiandy.ui.sportlive

import android.app.Activity
import com.nornelix.daqiandy.DeviceRunner
import com.nornelix.daqiandy.StandIn
import navigation.NavHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

@RunWith(DeviceRunner::class)
class SportLiveTVNewActivityTest {
    @Test
    fun aLiveMatchShowsItsTeamsStreamAndChat() {
        val server = StandIn.start()
        try {
            val from = Robolectric.buildActivity(Activity::class.java).setup().get()
            NavHelper.openSportLive(from, 4001L, 2, 1)
            val live = Robolectric.buildActivity(SportLiveTVNewActivity::class.java, StandIn.nextScreen()!!).setup().get()
            assertTrue(StandIn.waitFor { live.viewModel.scheduleLiveData.value?.id == 4001L })
            assertEquals("FC Aurora", live.binding.tvLeftName.text.toString())
            assertEquals(3, live.lineList.size)
            // The play button starts the match's stream (the stand-in has no reward ad to show first).
            live.binding.imgPlay.performClick()
            assertTrue(StandIn.waitFor { live.player.jzDataSource?.currentUrl?.toString()?.endsWith("/media/match4001/720.m3u8") == true })
        } finally {
            server.stop()
        }
    }
}

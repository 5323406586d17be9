package com.nornelix.daqiandy.ui.sportlive

import android.app.Activity
import com.nornelix.daqiandy.DeviceRunner
import com.nornelix.daqiandy.StandIn
import com.nornelix.daqiandy.ui.sports.Screens
import navigation.NavHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(DeviceRunner::class)
class SportLiveTVNewActivityTest {
    private val screens = Screens()

    @After
    fun close() = screens.close()

    @Test
    fun aLiveMatchShowsItsTeamsStreamAndChat() {
        val server = StandIn.start()
        try {
            val from = screens.open(Activity::class.java)
            NavHelper.openSportLive(from, 4001L, 2, 1)
            val live = screens.open(SportLiveTVNewActivity::class.java, StandIn.nextScreen()!!)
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

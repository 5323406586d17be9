package com.nornelix.daqiandy.ui.sportvideo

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
class SportVideoContentActivityTest {
    @Test
    fun aSportVideoShowsItsDetailAndRelatedVideos() {
        val server = StandIn.start()
        try {
            val from = Robolectric.buildActivity(Activity::class.java).setup().get()
            NavHelper.openSportVideo(from, null, 4101L)
            val screen = Robolectric.buildActivity(SportVideoContentActivity::class.java, StandIn.nextScreen()!!).setup().get()
            assertTrue(StandIn.waitFor { screen.viewModel.relationLiveData.value != null })
            val bean = screen.viewModel.relationLiveData.value!!
            assertEquals(4101L, bean.videoInfo!!.id)
            assertEquals(listOf(4102L), bean.relation!!.map { it.id })
        } finally {
            server.stop()
        }
    }
}

package com.nornelix.daqiandy.ui.sportvideo

import android.app.Activity
import com.nornelix.daqiandy.DeviceRunner
import com.nornelix.daqiandy.StandIn
import com.nornelix.daqiandy.ui.sportvideo.fragment.SportVideoDetailFragment
import navigation.NavHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(DeviceRunner::class)
class SportVideoContentActivityTest {
    @Test
    fun aSportVideoShowsItsDetailAndRelatedVideosAndTakesALike() {
        val server = StandIn.start()
        try {
            StandIn.signIn(server)
            val from = StandIn.open(Activity::class.java)
            NavHelper.openSportVideo(from, null, 4101L)
            val screen = StandIn.open(SportVideoContentActivity::class.java, StandIn.nextScreen()!!)
            assertTrue(StandIn.waitFor { screen.viewModel.relationLiveData.value != null })
            val bean = screen.viewModel.relationLiveData.value!!
            assertEquals(4101L, bean.videoInfo!!.id)
            assertEquals(listOf(4102L), bean.relation!!.map { it.id })

            assertTrue(StandIn.waitFor { screen.supportFragmentManager.fragments.any { it is SportVideoDetailFragment && it.isResumed } })
            val detail = screen.supportFragmentManager.fragments.filterIsInstance<SportVideoDetailFragment>().first()
            detail.binding.llLike.performClick()
            assertTrue(StandIn.waitFor { server.records("contentLikes").any { it.get("targetId").asLong == 4101L && it.get("status").asInt == 1 } })
        } finally {
            StandIn.stop(server)
        }
    }
}

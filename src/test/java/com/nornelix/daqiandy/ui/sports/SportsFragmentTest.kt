package com.nornelix.daqiandy.ui.sports

import android.view.View
import com.hugewaves.vidiwave.R
import com.nornelix.daqiandy.DeviceRunner
import com.nornelix.daqiandy.StandIn
import com.nornelix.daqiandy.bean.ScheduleBean
import com.nornelix.daqiandy.ui.main.MainActivity
import com.nornelix.daqiandy.ui.sporttype.SportTypeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(DeviceRunner::class)
class SportsFragmentTest {
    @Test
    fun eachSportTypeListsItsMatchesAndAFootballMatchTakesASubscription() {
        val server = StandIn.start()
        try {
            StandIn.signIn(server)
            val main = StandIn.open(MainActivity::class.java)
            main.binding.bottomNavigation.selectedItemId = 2
            val sports = main.tabs[2].fragment as SportsFragment
            // This install's channel is Brazilian: football and basketball tabs.
            assertEquals(2, sports.fragments.size)
            val football = sports.fragments[0] as SportTypeFragment
            assertTrue(StandIn.waitFor { football.liveAdapter?.data?.size == 2 })
            assertEquals(4001L, (football.liveAdapter!!.data[0] as ScheduleBean).matchId)

            // The match row is tapped where it lies, whether or not the page has laid the header's list out yet.
            val matches = football.topBinding!!.rlvHistory.apply { measure(0, 0); layout(0, 0, 1080, 600) }
            matches.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.ll_sub).performClick()
            assertTrue(StandIn.waitFor { (football.viewModel.scheduleList[0] as ScheduleBean).subStatus == 1 })
            assertTrue(server.records("subscriptions").any { it.get("matchId").asLong == 4001L && it.get("status").asInt == 1 })

            sports.switchTab(1)
            val basketball = sports.fragments[1] as SportTypeFragment
            assertTrue(StandIn.waitFor { basketball.liveAdapter?.data?.isNotEmpty() == true })
            assertEquals(listOf(4003L), basketball.liveAdapter!!.data.map { (it as ScheduleBean).matchId })
        } finally {
            StandIn.stop(server)
        }
    }
}

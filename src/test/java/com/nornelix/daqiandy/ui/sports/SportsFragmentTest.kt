package com.nornelix.daqiandy.ui.sports

import androidx.appcompat.app.AppCompatActivity
import android.view.View
import com.hugewaves.vidiwave.R
import com.nornelix.daqiandy.DeviceRunner
import com.nornelix.daqiandy.StandIn
import com.nornelix.daqiandy.bean.ScheduleBean
import com.nornelix.daqiandy.ui.sporttype.SportTypeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(DeviceRunner::class)
class SportsFragmentTest {
    private val screens = Screens()

    @After
    fun close() = screens.close()

    @Test
    fun theSportsTabShowsFootballMatchesAndSubscribesToOne() {
        val server = StandIn.start()
        try {
            signInByMail(server)
            // The sports tab's screen, as the main screen's pager places it (the main screen's
            // filter tab cannot bind its conditions yet).
            val sports = SportsFragment()
            screens.open(AppCompatActivity::class.java, theme = R.style.AppTheme).supportFragmentManager.beginTransaction().add(android.R.id.content, sports).commitNow()
            // This install's channel is Brazilian: football and basketball tabs.
            assertEquals(2, sports.fragments.size)
            val football = sports.fragments[0] as SportTypeFragment
            assertTrue(StandIn.waitFor { football.liveAdapter?.data?.size == 2 })
            assertEquals(4001L, (football.liveAdapter!!.data[0] as ScheduleBean).matchId)

            football.topBinding!!.rlvHistory.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.ll_sub).performClick()
            assertTrue(StandIn.waitFor { (football.viewModel.scheduleList[0] as ScheduleBean).subStatus == 1 })
            assertTrue(server.records("subscriptions").any { it.get("matchId").asLong == 4001L && it.get("status").asInt == 1 })
        } finally {
            server.stop()
        }
    }
}

package com.nornelix.daqiandy.ui.sportcircket

import android.os.Looper
import android.widget.TextView
import androidx.core.content.IntentCompat
import androidx.recyclerview.widget.RecyclerView
import app.bottomsheet.BottomSelectListFragment
import app.support2.AppUtils
import com.google.gson.JsonParser
import com.nornelix.daqiandy.DeviceRunner
import com.nornelix.daqiandy.StandIn
import com.nornelix.daqiandy.laidOutAsAPhone
import com.nornelix.daqiandy.shownRow
import com.nornelix.daqiandy.bean.CricketHotMatchBean
import com.nornelix.daqiandy.bean.MultipleStandGroupBean
import com.nornelix.daqiandy.bean.SportGroup
import com.nornelix.daqiandy.bean.SportVideo
import com.nornelix.daqiandy.ui.main.MainActivity
import com.nornelix.daqiandy.ui.sportcircketdetail.cricketschedule.CricketScheduleActivity
import com.nornelix.daqiandy.ui.sportcircketdetail.cricketschedule.CricketScheduleFragment
import com.nornelix.daqiandy.ui.sports.SportsFragment
import com.nornelix.daqiandy.ui.sportvideo.SportVideoContentActivity
import com.hugewaves.vidiwave.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import server.BackendServer
import java.io.File
import java.util.Calendar

@RunWith(DeviceRunner::class)
class CricketFragmentTest {
    @After
    fun close() {
        AppUtils.umengChannel = null
    }

    @Test
    fun theCricketTabListsHotMatchesEachSeasonsStandingsAndTodaysSchedule() {
        // The shipped matches lie in the past: here the upcoming one starts today, as the schedule's today page asks.
        val today = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
        }.timeInMillis
        val data = JsonParser.parseString(File("stubs/server/data.json").readText()).asJsonObject
        data.getAsJsonArray("cricketMatches").map { it.asJsonObject }.first { it.get("id").asLong == 5002L }.addProperty("startDate", today)
        val file = File.createTempFile("cricket", ".json").apply { deleteOnExit(); writeText(data.toString()) }
        val server = StandIn.pick(BackendServer.start(file))
        try {
            val cricket = openCricketTab()
            assertTrue(StandIn.waitFor { cricket.hotMatchAdapter!!.data.size == 2 })
            assertEquals(5001L, (cricket.hotMatchAdapter!!.data[0] as CricketHotMatchBean).id)
            // The season, and the standings of its one group (shown without a group title).
            assertTrue(StandIn.waitFor { cricket.layoutBinding!!.tvYear.text.toString() == "2026" })
            assertTrue(StandIn.waitFor { cricket.standingAdapter!!.data.isNotEmpty() })
            val group = cricket.standingAdapter!!.data.single() as MultipleStandGroupBean
            assertEquals(listOf("Coral Strikers", "Desert Hawks"), group.teamStats!!.map { it.teamName })
            // The season is picked once no season-list load is in flight.
            assertTrue(StandIn.waitFor { !cricket.viewModel.launchGuard.get() })
            // The season sheet: 2025's standings come in two groups, each under its title.
            cricket.layoutBinding!!.llSelectYear.performClick()
            val seasons = { cricket.childFragmentManager.findFragmentByTag("BottomSelectListFragment") as BottomSelectListFragment? }
            assertTrue(StandIn.waitFor { seasons()?.isResumed == true })
            seasons()!!.binding.list.shownRow(1).performClick()
            assertTrue(StandIn.waitFor { cricket.standingAdapter!!.data.size == 4 })
            assertEquals("2025", cricket.layoutBinding!!.tvYear.text.toString())
            assertEquals(listOf("Group A", "Group A", "Group B", "Group B"), cricket.standingAdapter!!.data.map { (it as MultipleStandGroupBean).groupTitle })
            assertEquals(listOf(0, 1, 0, 1), cricket.standingAdapter!!.data.map { (it as MultipleStandGroupBean).itemType })
            // The page polls the hot matches every 5 s; once the next poll is in, the picked season's standings still show.
            val polled = cricket.viewModel.refreshLiveData.value
            assertTrue(StandIn.waitFor { cricket.viewModel.refreshLiveData.value !== polled && !cricket.viewModel.launchGuard.get() })
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals("2025", cricket.layoutBinding!!.tvYear.text.toString())
            assertEquals(4, cricket.standingAdapter!!.data.size)

            cricket.layoutBinding!!.llSchedule.performClick()
            val schedule = StandIn.open(CricketScheduleActivity::class.java, StandIn.nextScreen()!!)
            val todayPage = { schedule.supportFragmentManager.fragments.filterIsInstance<CricketScheduleFragment>().firstOrNull { it.viewModel.startTime == today } }
            assertTrue(StandIn.waitFor { todayPage()?.mCricketScheduleAdapter?.data?.isNotEmpty() == true })
            assertEquals(listOf(5002L), todayPage()!!.mCricketScheduleAdapter.data.map { (it as CricketHotMatchBean).id })
        } finally {
            StandIn.stop(server)
        }
    }

    @Test
    fun aStandingsRowShowsItsTiesUnderTAndItsLossesUnderL() {
        val server = StandIn.start()
        try {
            val cricket = openCricketTab()
            assertTrue(StandIn.waitFor { cricket.standingAdapter!!.data.isNotEmpty() })
            // 2026's one group: Desert Hawks, second, played one, lost it and tied none.
            val group = cricket.layoutBinding!!.rlvStand.laidOutAsAPhone().shownRow(cricket.standingAdapter!!.headerLayoutCount)
            val hawks = group.findViewById<RecyclerView>(R.id.rlv_team).laidOutAsAPhone().shownRow(1)
            assertEquals("0", hawks.findViewById<TextView>(R.id.tv_t).text.toString())
            assertEquals("1", hawks.findViewById<TextView>(R.id.tv_l).text.toString())
        } finally {
            StandIn.stop(server)
        }
    }

    @Test
    fun aVideoTappedInTheCricketTabsVideoGroupOpensThatVideo() {
        val server = StandIn.start()
        try {
            val cricket = openCricketTab()
            val list = cricket.binding.sportList
            val row = { cricket.sportsAdapter.data.indexOfFirst { it is SportGroup && it.groupName == "Coastal League" } }
            lateinit var videos: RecyclerView
            assertTrue(StandIn.waitFor {
                if (row() >= 0) list.scrollToPosition(row() + cricket.sportsAdapter.headerLayoutCount)
                row() >= 0 && list.findViewHolderForAdapterPosition(row() + cricket.sportsAdapter.headerLayoutCount)?.itemView
                    ?.findViewById<RecyclerView>(R.id.rlv_live_item)?.also { videos = it }?.findViewHolderForAdapterPosition(0) != null
            })
            videos.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
            val next = StandIn.nextScreen()!!
            assertEquals(SportVideoContentActivity::class.java.name, next.component?.className)
            assertEquals(4101L, IntentCompat.getParcelableExtra(next, "video", SportVideo::class.java)!!.id)
        } finally {
            StandIn.stop(server)
        }
    }

    /** The main screen's sports tab of an Indian install, which holds cricket. */
    private fun openCricketTab(): CricketFragment {
        AppUtils.umengChannel = "INGoogle1"
        val main = StandIn.open(MainActivity::class.java)
        main.binding.bottomNavigation.selectedItemId = 2
        return (main.tabs[2].fragment as SportsFragment).fragments.single() as CricketFragment
    }
}

package com.nornelix.daqiandy.ui.sports

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.JsonParser
import com.hugewaves.vidiwave.R
import com.nornelix.daqiandy.DeviceRunner
import com.nornelix.daqiandy.StandIn
import com.nornelix.daqiandy.bean.ScheduleBean
import com.nornelix.daqiandy.bean.SportVideo
import com.nornelix.daqiandy.laidOutAsAPhone
import com.nornelix.daqiandy.ui.sportvideo.SportVideoContentActivity
import com.nornelix.daqiandy.ui.main.MainActivity
import com.nornelix.daqiandy.ui.sporttype.SportTypeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import server.BackendServer
import java.io.File
import java.util.concurrent.CountDownLatch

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

    /** [list] laid out at 1080 wide with [position] brought into sight. */
    private fun shown(list: RecyclerView, position: Int): View {
        assertTrue(StandIn.waitFor {
            list.scrollToPosition(position)
            list.laidOutAsAPhone()
            // What the list posts on laying out runs while it is on screen.
            shadowOf(Looper.getMainLooper()).idle()
            // That run also lays the screen out at the window's size, where the list shows fewer rows: laid out at 1080 again.
            list.laidOutAsAPhone()
            list.findViewHolderForAdapterPosition(position) != null
        })
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun aFootballVideoGroupScrolledToItsEndShowsItsNextVideosAndATappedVideoOpensItsPage() {
        // The weekly group has eleven videos: the first ten come with the groups, the eleventh on scrolling.
        val data = JsonParser.parseString(File("stubs/server/data.json").readText()).asJsonObject
        val videos = data.getAsJsonArray("sportVideos")
        val weekly = videos.map { it.asJsonObject }.first { it["groupName"].asString == "Weekly" }
        for (n in 2..11) videos.add(weekly.deepCopy().apply { addProperty("id", 4200 + n); addProperty("title", "Goals of week $n") })
        val server = StandIn.pick(BackendServer.start(File.createTempFile("sports", ".json").apply { deleteOnExit(); writeText(data.toString()) }))
        // The matches' header, then the groups: held until the header shows, as the app files a group's videos by the row's place when it is bound.
        val header = CountDownLatch(1)
        server.hold = { if (it.substringBefore('?').endsWith("/sportVideo/getGroupsAndVideos")) header.await() }
        try {
            val main = StandIn.open(MainActivity::class.java)
            main.binding.bottomNavigation.selectedItemId = 2
            val football = (main.tabs[2].fragment as SportsFragment).fragments[0] as SportTypeFragment
            assertTrue(StandIn.waitFor { football.topBinding != null })
            header.countDown()
            assertTrue(StandIn.waitFor { football.sportsAdapter.data.size == 2 })
            fun videos(row: Int) = shown(football.binding.rlvSport, row).findViewById<RecyclerView>(R.id.rlv_live_item)!!
            fun titles(list: RecyclerView) = (list.adapter as BaseQuickAdapter<*, *>).data.map { (it as SportVideo).title }
            val weekly = videos(2)
            // Brought to its end once: each time the end shows again before the next page is in, the app asks for that page again.
            shown(weekly, weekly.adapter!!.itemCount - 1)
            assertTrue(StandIn.waitFor { titles(weekly).size == 11 })
            assertEquals("Goals of week 11", titles(weekly).last())

            shown(videos(1), 1).performClick()
            val next = StandIn.nextScreen()!!
            assertEquals(SportVideoContentActivity::class.java.name, next.component!!.className)
            assertEquals(4102L, next.getParcelableExtra<SportVideo>("video")!!.id)
        } finally {
            header.countDown()
            StandIn.stop(server)
        }
    }
}

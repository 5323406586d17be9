package com.nornelix.daqiandy.ui.history

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.logging2.AppHelper
import app.network.FilmService
import com.hugewaves.vidiwave.R
import com.nornelix.daqiandy.DeviceRunner
import com.nornelix.daqiandy.StandIn
import com.nornelix.daqiandy.shownRow
import com.nornelix.daqiandy.requestBody.SaveWatchHistoryBody
import com.nornelix.daqiandy.ui.filmdetail.VideoContentActivity
import com.nornelix.daqiandy.ui.filmdetail.VideoContentLauncher
import com.nornelix.daqiandy.ui.mine.MineTab
import com.nornelix.daqiandy.widgets.ConfirmDialogFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import server.BackendServer

@RunWith(DeviceRunner::class)
class HistoryActivityTest {
    /** A film and a series watched by [email], then the Mine tab's history entry opens the screen. */
    private fun openAfterWatching(server: BackendServer, email: String): HistoryActivity {
        val app = RuntimeEnvironment.getApplication()
        StandIn.signIn(server, email)
        // The player keeps what was watched through the film service.
        val films = AppHelper.getInstance().create(FilmService::class.java)
        runBlocking {
            for ((mid, eid) in listOf("1001" to "100101", "1002" to "100202")) {
                films.saveWatchHistory(SaveWatchHistoryBody(300, eid, mid, System.currentTimeMillis(), 1, null, null, "device", app.packageName, guid = null))
            }
        }
        val history = StandIn.open(HistoryActivity::class.java, Intent(app, HistoryActivity::class.java))
        assertTrue(StandIn.waitFor { history.historyAdapter.data.size == 2 })
        return history
    }

    @Test
    fun theWatchHistoryListsWhatWasWatchedAndDeletesTheSelected() {
        val server = StandIn.start()
        try {
            val history = openAfterWatching(server, "history@example.com")
            // The newest first: the series, then the film.
            assertEquals(listOf(1002L, 1001L), history.historyAdapter.data.map { (it as com.nornelix.daqiandy.bean.MultipleHistoryItem).historyItem?.mid?.toLong() })
            // Edit, select the series and delete it.
            history.binding.titleBar.llChange.performClick()
            assertTrue(StandIn.waitFor { history.binding.rlvHistory.findViewHolderForAdapterPosition(0) != null })
            history.binding.rlvHistory.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.view.View>(R.id.ll_select).performClick()
            history.binding.tvDelete.performClick()
            assertTrue(StandIn.waitFor { history.historyAdapter.data.size == 1 })
            assertEquals(1001L, (history.historyAdapter.data[0] as com.nornelix.daqiandy.bean.MultipleHistoryItem).historyItem?.mid?.toLong())
            // The film's row: its country, the year it came out and its first tag.
            assertEquals("USA / 2024 / Thriller", history.binding.rlvHistory.shownRow(0).findViewById<TextView>(R.id.tv_num).text.toString())
            assertEquals("Watched to 05:00", history.binding.rlvHistory.shownRow(0).findViewById<TextView>(R.id.tv_time).text.toString())
            assertEquals(listOf(1001L), server.records("history").map { it.get("mid").asLong })
        } finally {
            StandIn.stop(server)
        }
    }

    @Test
    fun anEpisodeLeftForTheNextInTheFilmsPlayerShowsInTheHistory() {
        val server = StandIn.start()
        try {
            StandIn.signIn(server, "watcher@example.com")
            VideoContentLauncher.startVideoActivity(StandIn.open(Activity::class.java), 1002L, inputType = "home")
            val film = StandIn.open(VideoContentActivity::class.java, StandIn.nextScreen()!!)
            assertTrue(StandIn.waitFor { film.getPlayer().jzDataSource?.currentUrl?.toString()?.endsWith("/media/100201/720.m3u8") == true })
            // The player's next-episode button (its click guard counts from its last click): the episode left is kept as watched.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            film.getPlayer().findViewById<View>(R.id.ivPlayNext).performClick()
            assertTrue(StandIn.waitFor { server.records("history").any { it.get("mid").asLong == 1002L && it.get("eid").asLong == 100201L } })
            val history = StandIn.open(HistoryActivity::class.java, Intent(RuntimeEnvironment.getApplication(), HistoryActivity::class.java))
            assertTrue(StandIn.waitFor { history.historyAdapter.data.size == 1 })
        } finally {
            StandIn.stop(server)
        }
    }

    @Test
    fun twoFilmsPlayedAndLeftAreBothInTheHistoryOpenedFromTheMeTab() {
        val server = StandIn.start()
        try {
            StandIn.signIn(server, "leaver@example.com")
            for (id in listOf(1001L, 1007L)) {
                VideoContentLauncher.startVideoActivity(StandIn.open(Activity::class.java), id, inputType = "home")
                val film = StandIn.open(VideoContentActivity::class.java, StandIn.nextScreen()!!)
                assertTrue(StandIn.waitFor { film.getPlayer().jzDataSource?.currentUrl != null })
                if (id == 1001L) {
                    film.onBackPressedDispatcher.onBackPressed()
                } else {
                    // The player's own back button shows in full screen.
                    film.getPlayer().findViewById<View>(R.id.fullscreen).performClick()
                    StandIn.waitFor(1) { false }
                    film.getPlayer().findViewById<View>(R.id.back).performClick()
                }
                assertTrue(film.isFinishing)
            }
            assertTrue(StandIn.waitFor { server.records("history").map { it.get("mid").asLong }.toSet() == setOf(1001L, 1007L) })
            val tab = MineTab()
            tab.click(tab.mine.binding.itemHistoryTitle.root)
            val history = StandIn.open(HistoryActivity::class.java, StandIn.nextScreen()!!)
            assertTrue(StandIn.waitFor { history.historyAdapter.data.size == 2 })
        } finally {
            StandIn.stop(server)
        }
    }

    @Test
    fun clearingTheHistoryAfterTheConfirmEmptiesItHereAndOnTheServer() {
        val server = StandIn.start()
        try {
            val history = openAfterWatching(server, "clear@example.com")
            history.binding.titleBar.llClear.performClick()
            StandIn.waitFor(1) { false }
            (history.supportFragmentManager.findFragmentByTag("ConfirmDialogFragment") as ConfirmDialogFragment).binding.tvConfirm.performClick()
            assertTrue(StandIn.waitFor { history.historyAdapter.data.isEmpty() && server.records("history").isEmpty() })
        } finally {
            StandIn.stop(server)
        }
    }

    @Test
    fun aHistoryLongerThanAPageShowsItsNextPageWhenPulledUp() {
        val server = StandIn.start()
        try {
            val app = RuntimeEnvironment.getApplication()
            StandIn.signIn(server, "long@example.com")
            // Eleven films watched: one more than a page of ten.
            val films = AppHelper.getInstance().create(FilmService::class.java)
            runBlocking {
                for (mid in 1001L..1011L) {
                    films.saveWatchHistory(SaveWatchHistoryBody(300, "${mid}01", "$mid", System.currentTimeMillis(), 1, null, null, "device", app.packageName, guid = null))
                }
            }
            val history = StandIn.open(HistoryActivity::class.java, Intent(app, HistoryActivity::class.java))
            assertTrue(StandIn.waitFor { history.historyAdapter.data.size == 10 && history.viewModel.hasMoreLiveData.value != null })
            // Pulled up at the end of the list: the eleventh comes.
            assertTrue(history.binding.refreshLayout.autoLoadMore())
            assertTrue(StandIn.waitFor { history.historyAdapter.data.size == 11 })
        } finally {
            StandIn.stop(server)
        }
    }
}

package com.nornelix.daqiandy.ui.watchlist

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.hugewaves.vidiwave.R
import com.nornelix.daqiandy.DeviceRunner
import com.nornelix.daqiandy.StandIn
import com.nornelix.daqiandy.shownRow
import com.nornelix.daqiandy.member.VipFilmHelper
import com.google.gson.JsonParser
import java.io.File
import server.BackendServer
import com.nornelix.daqiandy.ui.mine.MineTab
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(DeviceRunner::class)
class WatchlistActivityTest {
    @get:Rule
    val standIn = MineTab.standIn()
    private val server get() = standIn.server

    /** A new account's mine tab, whose [row] holds only its add entry, taps that entry. */
    private fun openFromMine(row: (MineTab) -> RecyclerView): WatchlistActivity {
        val tab = MineTab()
        tab.signIn(server, "5550101")
        tab.clickRow(row(tab), 0)
        return StandIn.open(WatchlistActivity::class.java, StandIn.next(WatchlistActivity::class.java))
    }

    /** Taps the state icon of the page's first laid-out row. */
    private fun tapIcon(page: WatchlistActivity) {
        val list = page.binding.rlvWatch
        val laidOut = StandIn.waitFor { list.findViewHolderForAdapterPosition(0) != null }
        assertTrue("list ${list.width}x${list.height}", laidOut)
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.img_state).performClick()
    }

    @Test
    fun theWatchListsAddEntryOffersFilmsWhoseIconAddsThemToTheWatchlistAndTakesThemOut() {
        val page = openFromMine { it.mine.binding.rlvWatch }
        // The server's first page of 12 films, none of them in the watchlist yet.
        assertTrue(StandIn.waitFor { page.watchAdapter!!.data.size == 12 })
        val film = page.viewModel.libraryItems[0]
        assertEquals(1001L, film.id)
        fun kept() = server.records("library").map { it.get("movieId").asLong }
        tapIcon(page)
        assertTrue(StandIn.waitFor { kept() == listOf(1001L) })
        assertEquals(true, film.exists)
        tapIcon(page)
        assertTrue(StandIn.waitFor { kept().isEmpty() })
        assertEquals(false, film.exists)
    }

    @Test
    fun aFilmWhoseRemovalIsCutOffStaysInTheWatchlist() {
        val page = openFromMine { it.mine.binding.rlvWatch }
        assertTrue(StandIn.waitFor { page.watchAdapter!!.data.size == 12 })
        val film = page.viewModel.libraryItems[0]
        tapIcon(page)
        assertTrue(StandIn.waitFor { server.records("library").size == 1 })
        // The connection drops while the removal is on its way.
        var asked = false
        server.hold = { if ("deleteByMovieId" in it) { asked = true; throw java.io.IOException("connection lost") } }
        tapIcon(page)
        assertTrue(StandIn.waitFor { asked && film.exists == true })
        assertEquals(1, server.records("library").size)
    }

    @Test
    fun aRowThatShowedAShortPlayShowsTheNextFilmsScore() {
        val page = openFromMine { it.mine.binding.rlvWatch }
        assertTrue(StandIn.waitFor { page.watchAdapter!!.data.size == 12 })
        // The last, Ten Minutes to Dawn (1012), is a short play, whose row shows its heat instead of a score.
        val list = page.binding.rlvWatch
        list.shownRow(11)
        for (row in 10 downTo 0) assertEquals("row $row", View.VISIBLE, list.shownRow(row).findViewById<View>(R.id.tv_score).visibility)
    }

    @Test
    fun aFilmsRowScrolledAwayAndBackLosesItsLockWhenItsFreeHoursEnd() {
        // Midnight Orchard (1003) stays free to standard members for a while, counting down.
        val data = JsonParser.parseString(File("stubs/server/data.json").readText()).asJsonObject
        data.getAsJsonArray("films").map { it.asJsonObject }.first { it["id"].asLong == 1003L }
            .run { addProperty("standardExpireTime", 4102444800000L); addProperty("countdownHour", 72) }
        val file = File.createTempFile("watch", ".json").apply { deleteOnExit(); writeText(data.toString()) }
        val server = StandIn.pick(BackendServer.start(file))
        try {
            val tab = MineTab()
            tab.signIn(server, "5550102")
            tab.clickRow(tab.mine.binding.rlvWatch, 0)
            val page = StandIn.open(WatchlistActivity::class.java, StandIn.next(WatchlistActivity::class.java))
            assertTrue(StandIn.waitFor { page.watchAdapter!!.data.size == 12 })
            val list = page.binding.rlvWatch
            list.shownRow(2)
            // Scrolled down to the end and back up, row by row.
            for (row in 11 downTo 3) list.shownRow(row)
            val panel = list.shownRow(2).findViewById<View>(R.id.ct_premium_first)
            assertEquals(View.VISIBLE, panel.visibility)
            StandIn.waitFor(2) { false }
            // Its free hours end, as its timer's finish tells each page.
            VipFilmHelper.instance.timerMap["vip_1003_1003"]!!.listener.forEach { p -> p.listener.toList().forEach { it.onFlag(false) } }
            assertEquals(View.GONE, panel.visibility)
        } finally {
            VipFilmHelper.instance.timerMap.run { values.forEach { it.timer?.cancel() }; clear() }
            StandIn.stop(server)
        }
    }

    @Test
    fun theCollectionsAddEntryOffersCategoriesWhoseIconCollectsThemAndTakesThemOut() {
        val page = openFromMine { it.mine.binding.rlvCollection }
        // The server's 8 categories, none collected yet.
        assertTrue(StandIn.waitFor { page.collectionAdapter!!.data.size == 8 })
        val category = page.viewModel.collectionItems[0]
        assertEquals(2001L, category.id)
        fun kept() = server.records("favorites").map { it.get("targetId").asLong }
        tapIcon(page)
        assertTrue(StandIn.waitFor { kept() == listOf(2001L) })
        assertEquals(1, category.status)
        tapIcon(page)
        assertTrue(StandIn.waitFor { kept().isEmpty() })
        assertEquals(0, category.status)
    }
}

package com.nornelix.daqiandy.ui.watchlist

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.hugewaves.vidiwave.R
import com.nornelix.daqiandy.DeviceRunner
import com.nornelix.daqiandy.StandIn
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

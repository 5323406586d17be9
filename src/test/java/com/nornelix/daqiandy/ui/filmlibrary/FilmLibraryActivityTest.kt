package com.nornelix.daqiandy.ui.filmlibrary

import android.content.Intent
import com.nornelix.daqiandy.DeviceRunner
import com.nornelix.daqiandy.StandIn
import com.nornelix.daqiandy.laidOutAsAPhone
import com.nornelix.daqiandy.showsACoverAbove
import com.nornelix.daqiandy.shownRow
import com.hugewaves.vidiwave.R
import com.nornelix.daqiandy.bean.FilmLibrary
import com.nornelix.daqiandy.requestBody.LibraryAddBody
import com.nornelix.daqiandy.requestBody.LibraryDeleteBody
import com.nornelix.daqiandy.member.VipFilmHelper
import android.view.View
import com.google.gson.JsonParser
import java.io.File
import server.BackendServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

@RunWith(DeviceRunner::class)
class FilmLibraryActivityTest {
    @Test
    fun theWatchlistListsTheAddedFilmsAndRemovesTheSelected() {
        val server = StandIn.start()
        try {
            val app = RuntimeEnvironment.getApplication()
            StandIn.signIn(server, "library@example.com")
            // Added as a film card's "add" does.
            runBlocking { for (id in listOf("1003", "1005")) LibraryRepository().addLibrary(LibraryAddBody(id, app.packageName)) }
            val library = StandIn.open(FilmLibraryActivity::class.java, Intent(app, FilmLibraryActivity::class.java))
            assertTrue(StandIn.waitFor { library.filmLibraryAdapter.data.size == 2 })
            assertEquals(listOf(1005L, 1003L), library.filmLibraryAdapter.data.map { (it as FilmLibrary).movieId })
            val cell = library.binding.rlvLibs.shownRow(0)
            library.window.decorView.laidOutAsAPhone()
            cell.showsACoverAbove(R.id.img, R.id.tv_name)
            // Edit, select all, delete.
            library.binding.title.llChange.performClick()
            library.binding.llSelectClick.performClick()
            library.binding.tvDelete.performClick()
            assertTrue(StandIn.waitFor { server.records("library").isEmpty() && library.filmLibraryAdapter.data.isEmpty() })
        } finally {
            StandIn.stop(server)
        }
    }

    @Test
    fun aRowThatShowedAShortPlayShowsTheNextFilmsScore() {
        val server = StandIn.start()
        try {
            val app = RuntimeEnvironment.getApplication()
            StandIn.signIn(server, "shortlibrary@example.com")
            val libraries = LibraryRepository()
            // Ten Minutes to Dawn (1012) is a short play, whose row shows its heat instead of a score.
            runBlocking { libraries.addLibrary(LibraryAddBody("1012", app.packageName)) }
            val library = StandIn.open(FilmLibraryActivity::class.java, Intent(app, FilmLibraryActivity::class.java))
            assertTrue(StandIn.waitFor { library.filmLibraryAdapter.data.size == 1 })
            library.binding.rlvLibs.shownRow(0)
            // Elsewhere the short play is swapped for The Lantern Keeper; a pull brings it into the same row.
            runBlocking {
                libraries.deleteLibrary(LibraryDeleteBody(mutableListOf(1012L), app.packageName))
                libraries.addLibrary(LibraryAddBody("1001", app.packageName))
            }
            FilmLibraryListener(library).onRefresh(library.binding.refreshLayout)
            assertTrue(StandIn.waitFor { (library.filmLibraryAdapter.data.singleOrNull() as FilmLibrary?)?.movieId == 1001L })
            assertEquals(View.VISIBLE, library.binding.rlvLibs.shownRow(0).findViewById<View>(R.id.tv_score).visibility)
        } finally {
            StandIn.stop(server)
        }
    }

    @Test
    fun aRowThatComesToShowAnotherFilmNoLongerTakesTheFirstFilmsCountdown() {
        // Midnight Orchard (1003) and Signal Lost (1004) stay free to standard members for a while, each counting down.
        val data = JsonParser.parseString(File("stubs/server/data.json").readText()).asJsonObject
        data.getAsJsonArray("films").map { it.asJsonObject }.filter { it["id"].asLong in listOf(1003L, 1004L) }
            .forEach { it.addProperty("standardExpireTime", 4102444800000L); it.addProperty("countdownHour", 72) }
        val file = File.createTempFile("library", ".json").apply { deleteOnExit(); writeText(data.toString()) }
        val server = StandIn.pick(BackendServer.start(file))
        try {
            val app = RuntimeEnvironment.getApplication()
            StandIn.signIn(server, "countdown@example.com")
            val libraries = LibraryRepository()
            runBlocking { libraries.addLibrary(LibraryAddBody("1003", app.packageName)) }
            val library = StandIn.open(FilmLibraryActivity::class.java, Intent(app, FilmLibraryActivity::class.java))
            assertTrue(StandIn.waitFor { library.filmLibraryAdapter.data.size == 1 })
            library.binding.rlvLibs.shownRow(0)
            val orchard = { VipFilmHelper.instance.timerMap["vip_1003_1003"] }
            assertTrue(StandIn.waitFor { orchard() != null })
            // Elsewhere the film is swapped for Signal Lost; a pull on the list brings the change into the same row.
            runBlocking {
                libraries.deleteLibrary(LibraryDeleteBody(mutableListOf(1003L), app.packageName))
                libraries.addLibrary(LibraryAddBody("1004", app.packageName))
            }
            FilmLibraryListener(library).onRefresh(library.binding.refreshLayout)
            assertTrue(StandIn.waitFor { (library.filmLibraryAdapter.data.singleOrNull() as FilmLibrary?)?.movieId == 1004L })
            val panel = library.binding.rlvLibs.shownRow(0).findViewById<View>(R.id.ct_premium_first)
            assertEquals(View.VISIBLE, panel.visibility)
            // Midnight Orchard's countdown ends, as its timer's finish tells each page: Signal Lost's row keeps its own.
            orchard()!!.listener.forEach { page -> page.listener.toList().forEach { it.onFlag(false) } }
            assertEquals(View.VISIBLE, panel.visibility)
        } finally {
            VipFilmHelper.instance.timerMap.run { values.forEach { it.timer?.cancel() }; clear() }
            StandIn.stop(server)
        }
    }
}

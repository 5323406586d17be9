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
}

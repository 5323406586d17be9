package com.nornelix.daqiandy.ui.filmlibrary

import android.content.Intent
import app.store.UserSession
import com.nornelix.base.bean.User
import com.nornelix.daqiandy.DeviceRunner
import com.nornelix.daqiandy.StandIn
import com.nornelix.daqiandy.bean.FilmLibrary
import com.nornelix.daqiandy.requestBody.LibraryAddBody
import com.nornelix.daqiandy.ui.home.Backend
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
        val server = Backend.start()
        try {
            val app = RuntimeEnvironment.getApplication()
            UserSession.saveUser(User(isAdmin = false, level = 0, nickname = "n", signature = "", status = 0, token = "token-library",
                uid = 100000000010, userImg = null, contentLang = null, fansCount = null, followedCount = null, mobile = null,
                isRegister = null, userInfoIsInitialized = null, email = null, age = null, vipInfos = null, userPrivacyLockStatus = null,
                rating = null, expireDays = null, registerTime = null, hasOpenedVip = null))
            // Added as a film card's "add" does.
            runBlocking { for (id in listOf("1003", "1005")) LibraryRepository().addLibrary(LibraryAddBody(id, app.packageName)) }
            val library = Backend.open(FilmLibraryActivity::class.java, Intent(app, FilmLibraryActivity::class.java))
            assertTrue(StandIn.waitFor { library.filmLibraryAdapter.data.size == 2 })
            assertEquals(listOf(1005L, 1003L), library.filmLibraryAdapter.data.map { (it as FilmLibrary).movieId })
            // Edit, select all, delete.
            library.binding.title.llChange.performClick()
            library.binding.llSelectClick.performClick()
            library.binding.tvDelete.performClick()
            assertTrue(StandIn.waitFor { server.records("library").isEmpty() && library.filmLibraryAdapter.data.isEmpty() })
        } finally {
            Backend.stop(server)
        }
    }
}

package com.nornelix.daqiandy.ui.filmdetail

import android.app.Activity
import android.view.View
import com.nornelix.daqiandy.room.entity.PlayerHistoryEntity
import com.nornelix.daqiandy.room.AppDatabase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.robolectric.RuntimeEnvironment
import com.nornelix.daqiandy.DeviceRunner
import com.nornelix.daqiandy.StandIn
import com.nornelix.daqiandy.ui.share.ShareContentDialog
import app.store.UserSession
import app.logging2.AppHelper
import app.store.HttpPrefs
import com.nornelix.daqiandy.app.AppDataManager
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController

@RunWith(DeviceRunner::class)
class VideoContentActivityTest {
    private val opened = ArrayList<ActivityController<*>>()

    /** Closes the screens that the test opened, so that their loads stop with them, and signs out. */
    @After
    fun close() {
        opened.reversed().forEach { it.destroy() }
        // No chosen server or key stays for later tests.
        AppDataManager.instance.pendingIndex.set(-1)
        AppHelper.putStringValue(HttpPrefs.store, "server_security_key", "")
        UserSession.clearUserData()
    }

    /** A film card's click, as the home feed starts it. */
    private fun open(filmId: Long): VideoContentActivity {
        val home = Robolectric.buildActivity(Activity::class.java).also { opened.add(it) }.setup().get()
        VideoContentLauncher.startVideoActivity(home, filmId, inputType = "home")
        return Robolectric.buildActivity(VideoContentActivity::class.java, StandIn.nextScreen()!!).also { opened.add(it) }.setup().get()
    }

    @Test
    fun aFilmCardOpensItsDetailWithEpisodesForTheWatchlistAndSharing() {
        val server = StandIn.start()
        try {
            StandIn.signIn(server)
            val activity = open(1002L)
            assertTrue(StandIn.waitFor { activity.binding.tvTitle.text.startsWith("Harbor of Echoes") })
            assertTrue(StandIn.waitFor { activity.infoFragment?.adapter?.data?.size == 6 })

            activity.binding.llDetailFilmListGroup.performClick()
            assertTrue(StandIn.waitFor { server.records("library").any { it.get("movieId").asLong == 1002L } })

            activity.binding.llDetailShareGroup.performClick()
            assertTrue(StandIn.waitFor { activity.supportFragmentManager.fragments.any { it is ShareContentDialog } })
        } finally {
            server.stop()
        }
    }

    @Test
    fun aPickedEpisodePlaysItsServerUrlFromTheSavedPositionThenTheNextOne() {
        val server = StandIn.start()
        try {
            val user = StandIn.signIn(server)
            val app = RuntimeEnvironment.getApplication()
            runBlocking {
                AppDatabase.getInstance(app).playerHistoryDao().insert(PlayerHistoryEntity(uid = user.uid, movieId = 1002L, eid = 100202L,
                    playTime = 90, updateTime = System.currentTimeMillis(), movieName = "Harbor of Echoes", totalTime = 2700))
            }
            val activity = open(1002L)
            assertTrue(StandIn.waitFor { activity.infoFragment?.adapter?.data?.size == 6 })
            val episodes = activity.infoFragment!!.adapter!!
            episodes.getOnItemClickListener()!!.onItemClick(episodes, View(activity), 1)
            val player = activity.getPlayer()
            fun playing(path: String) = StandIn.waitFor { player.jzDataSource?.currentUrl?.toString()?.endsWith(path) == true }
            assertTrue(playing("/media/100202/720.m3u8"))
            assertEquals(85_000L, player.seekToInAdvance)

            activity.viewModel.playNextEpisode()
            assertTrue(playing("/media/100203/720.m3u8"))
        } finally {
            server.stop()
        }
    }
}

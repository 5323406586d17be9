package com.nornelix.daqiandy.ui.shortplay

import android.os.Looper
import android.os.Parcel
import com.google.gson.Gson
import com.nornelix.daqiandy.bean.MovieResult
import android.view.View
import com.hugewaves.vidiwave.R
import com.nornelix.daqiandy.DeviceRunner
import com.nornelix.daqiandy.StandIn
import com.nornelix.daqiandy.bean.SeasonEpisodeBean
import com.nornelix.daqiandy.room.AppDatabase
import com.nornelix.daqiandy.room.entity.PlayerHistoryEntity
import com.nornelix.daqiandy.ui.shortplaymore.ShortPlayMoreActivity
import androidx.media3.common.Player
import app.widget.listeners.ShortPlayerListener
import com.nornelix.daqiandy.ui.main.MainActivity
import java.time.Duration
import kotlinx.coroutines.runBlocking
import navigation.NavHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import server.BackendServer

/** A short play (the stand-in's film 1012: eight episodes, the first five free), opened from the main screen the way its rows open it. */
@RunWith(DeviceRunner::class)
class ShortVideoPlayActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun open(server: BackendServer, filmId: Long): ActivityController<ShortVideoPlayActivity> {
        // The stand-in's streams hold back, as on a slow network: with no HLS module here the player fails on their
        // playlists, and each failure fetches the episode in view again (ShortPlayerListener.onPlayerError), over the taps.
        server.pace = { Thread.sleep(60_000) }
        // The main screen as the context its rows start from (created only: its tabs belong to other parts).
        val main = Robolectric.buildActivity(MainActivity::class.java).create()
        NavHelper.openShortVideo(main.get(), filmId)
        val next = StandIn.nextScreen()!!
        main.destroy()
        assertEquals(ShortVideoPlayActivity::class.java.name, next.component!!.className)
        val controller = Robolectric.buildActivity(ShortVideoPlayActivity::class.java, next).setup()
        // Loaded, with the first episode's video in place before anything else is picked.
        val play = controller.get()
        assertTrue(StandIn.waitFor { play.movie != null && play.viewModel.selectedEpisode.index >= 0 && playUrl(play, play.viewModel.selectedEpisode.index).isNotEmpty() })
        return controller
    }

    private fun playUrl(play: ShortVideoPlayActivity, index: Int) = play.viewModel.pendingList?.getOrNull(index)?.playUrl ?: ""

    @Test
    fun theFirstEpisodePlaysByItselfOnceItsUrlIsIn() {
        val server = StandIn.start()
        try {
            val controller = open(server, 1012L)
            val view = controller.get().binding.listPlayerView
            assertTrue(StandIn.waitFor { view.player?.currentMediaItem?.localConfiguration?.uri?.toString() == playUrl(controller.get(), 0) })
            assertTrue(view.player!!.playWhenReady)
            controller.pause().stop().destroy()
        } finally {
            StandIn.stop(server)
        }
    }

    @Test
    fun episodesInOrderLockedOnesBehindTheirLockLibraryAndHistory() {
        val server = StandIn.start()
        try {
            // A user of its own: the player history it leaves is under this id.
            StandIn.signInAs(100000000031, "token-31")
            val controller = open(server, 1012L)
            val play = controller.get()
            play.binding.llEpisode.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            val sheet = play.shortPlayFragment!!
            val list = sheet.binding.episodesList
            assertEquals((1..8).toList(), sheet.episodeAdapter!!.data.map { (it as SeasonEpisodeBean).number })
            list.measure(0, 0); list.layout(0, 0, 1080, 1000)
            val row = { i: Int -> list.findViewHolderForAdapterPosition(i)!!.itemView }
            // The episodes after the free ones carry the VIP mark.
            assertEquals(listOf(false, false, false, false, false, true, true, true), (0..7).map { row(it).findViewById<View>(R.id.img_vip).visibility == View.VISIBLE })

            row(2).performClick()
            assertTrue(StandIn.waitFor { play.viewModel.selectedEpisode.index == 2 && playUrl(play, 2).isNotEmpty() })
            assertTrue(playUrl(play, 2), playUrl(play, 2).contains("/media/101203/"))
            // The pager turns to the picked episode's page, which plays it under its name, and stays there.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            val view = play.binding.listPlayerView
            assertEquals(listOf(2, 2), listOf(play.viewModel.selectedEpisode.index, view.currentPosition))
            assertEquals(playUrl(play, 2), view.player?.currentMediaItem?.localConfiguration?.uri?.toString())
            assertEquals("Episode 3", play.binding.tvEpisode.text.toString())
            // A locked episode gets the film's trailer in place of its own video.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            row(5).performClick()
            assertTrue(StandIn.waitFor { play.viewModel.selectedEpisode.index == 5 && playUrl(play, 5).isNotEmpty() })
            assertTrue(playUrl(play, 5), playUrl(play, 5).endsWith("/media/1012/trailer.m3u8"))
            sheet.dismiss()

            // The tap comes once the page's own load of the user's state for the film is in: its answer posts the
            // library state that it found, which a later answer would put back over the tap's.
            StandIn.waitFor { play.viewModel.toastStrLive.value != null }
            play.binding.llCollect.performClick()
            assertTrue(StandIn.waitFor { server.records("library").any { it.get("movieId").asLong == 1012L } })
            assertTrue(play.viewModel.libraryState.value!!.isAdded)

            // Leaving keeps the episode in the player history; the next open resumes it.
            controller.pause()
            val history = AppDatabase.getInstance(app).playerHistoryDao()
            assertTrue(StandIn.waitFor { runBlocking { history.queryLatest(100000000031, 1012L) }?.eid == 101206L })
            controller.stop().destroy()
            val again = open(server, 1012L)
            assertEquals(5, again.get().viewModel.selectedEpisode.index)
            again.pause().stop().destroy()
        } finally {
            val history = AppDatabase.getInstance(app).playerHistoryDao()
            runBlocking { history.queryAll(100000000031).forEach { history.delete(it) } }
            StandIn.stop(server)
        }
    }

    @Test
    fun eachEpisodesEndPlaysTheNextInOrderAndTheLastOpensMoreShortPlays() {
        val server = StandIn.start()
        try {
            StandIn.signInAs(100000000031, "token-31")
            val controller = open(server, 1012L)
            val play = controller.get()
            assertEquals(0, play.viewModel.selectedEpisode.index)
            // The player reports each episode's end as media3 does (no media plays here).
            val player = ShortPlayerListener(play.binding.listPlayerView)
            for (next in 1..7) {
                player.onPlaybackStateChanged(Player.STATE_ENDED)
                assertTrue(StandIn.waitFor { play.viewModel.selectedEpisode.index == next && playUrl(play, next).isNotEmpty() })
            }
            assertTrue(playUrl(play, 1), playUrl(play, 1).contains("/media/101202/"))
            player.onPlaybackStateChanged(Player.STATE_ENDED)
            val more = StandIn.nextScreen()!!
            assertEquals(ShortPlayMoreActivity::class.java.name, more.component!!.className)
            assertEquals(1012L, more.getLongExtra("film_id", 0))
            controller.pause().stop().destroy()
        } finally {
            val history = AppDatabase.getInstance(app).playerHistoryDao()
            runBlocking { history.queryAll(100000000031).forEach { history.delete(it) } }
            StandIn.stop(server)
        }
    }

    @Test
    fun aHistoryOlderThanAWeekIsDroppedAndTheFirstEpisodeIsPicked() {
        val server = StandIn.start()
        val history = AppDatabase.getInstance(app).playerHistoryDao()
        try {
            StandIn.signInAs(100000000031, "token-31")
            // Episode 3 was left eight days ago: too old to resume.
            val eightDaysAgo = System.currentTimeMillis() - 8 * 24 * 3600 * 1000L
            runBlocking { history.insert(PlayerHistoryEntity(uid = 100000000031, movieId = 1012L, eid = 101203L, index = 2, playTime = 30, updateTime = eightDaysAgo, movieName = null, totalTime = 60)) }
            val controller = open(server, 1012L)
            assertEquals(0, controller.get().viewModel.selectedEpisode.index)
            controller.pause().stop().destroy()
        } finally {
            runBlocking { history.queryAll(100000000031).forEach { history.delete(it) } }
            StandIn.stop(server)
        }
    }

    /** The episodes that the episode sheet is given come back whole when the system restores the sheet from a parcel. */
    @Test
    fun anEpisodeWithASubtitleAndAVideoComesBackWholeFromAParcel() {
        val episode = Gson().fromJson("""{"id":101201,"number":1,"title":"Episode 1",
            "subtitles":[{"abbreviate":"en","language":"English","languageId":1,"url":"/media/101201/en.srt"}],
            "videos":[{"resolution":720,"size":1024}]}""", MovieResult.EpisodeBean::class.java)
        val parcel = Parcel.obtain()
        episode.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        assertEquals(episode, MovieResult.EpisodeBean.CREATOR.createFromParcel(parcel))
        parcel.recycle()
    }
}

package com.nornelix.daqiandy.ui.downloadcache

import android.content.Intent
import android.os.Looper
import android.view.View
import app.binding.DownloadCacheBinding
import com.nornelix.daqiandy.room.AppDatabase
import com.nornelix.daqiandy.room.entity.FilmEntity
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import com.nornelix.daqiandy.DeviceRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.nornelix.daqiandy.StandIn
import com.nornelix.daqiandy.ui.localplay.LocalContentPlayActivity
import java.io.File
import org.junit.Assert.assertTrue

/** The download cache screen lists the signed-in user's finished downloads, or says there are none. */
@RunWith(DeviceRunner::class)
class DownloadCacheActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun close() = StandIn.stop()

    private fun open(): DownloadCacheBinding {
        val activity = StandIn.open(DownloadCacheActivity::class.java, Intent(app, DownloadCacheActivity::class.java))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        return activity.binding
    }

    @Test
    fun listsAFinishedDownload() {
        StandIn.signInAs(100000000007)
        runBlocking {
            AppDatabase.getInstance(app).filmEntityDao().insert(FilmEntity(userId = 100000000007, movieId = "11", type = 2, total = 1000,
                downloadPosition = 100, title = "Moon", publishTime = "1700000000000", totalNumber = 1, size = 1000, duration = 60, countries = null,
                tags = null, coverHorizontalImage = null, coverVerticalImage = null, resolution = 720, episodeId = "3", number = 1,
                localFileName = "moon.mp4", localPath = app.filesDir.path, state = 0, abbreviate = null, isDefault = null,
                existIndividualVideo = null, languageName = null))
        }
        val binding = open()
        // The list loads off the main thread.
        assertTrue(StandIn.waitFor { binding.rlvDownload.adapter!!.itemCount > 0 && binding.rlvDownload.visibility == View.VISIBLE })
        assertEquals(View.GONE, binding.ctEmpty.visibility)
    }

    @Test
    fun saysThereAreNone() {
        StandIn.signInAs(100000000008)
        val binding = open()
        // The empty view shows once the list's load, off the main thread, has found nothing.
        assertTrue(StandIn.waitFor { binding.ctEmpty.visibility == View.VISIBLE })
    }

    @Test
    fun playsAFinishedDownloadOffline() {
        StandIn.signInAs(100000000009)
        val dir = app.getExternalFilesDir("")!!.path + "/film/moon/1/"
        File(dir).mkdirs()
        File(dir, "moon.m3u8").writeBytes(File("stubs/server/media/segment.ts").readBytes())
        runBlocking {
            AppDatabase.getInstance(app).filmEntityDao().insert(FilmEntity(userId = 100000000009, movieId = "12", type = 2, total = 17672,
                downloadPosition = 100, title = "Moon", publishTime = "1700000000000", totalNumber = 1, size = 17672, duration = 60, countries = null,
                tags = null, coverHorizontalImage = null, coverVerticalImage = null, resolution = 720, episodeId = "4", number = 1,
                localFileName = "moon.m3u8", localPath = dir, state = 0, abbreviate = null, isDefault = null,
                existIndividualVideo = null, languageName = null))
        }
        val binding = open()
        assertTrue(StandIn.waitFor { binding.rlvDownload.adapter!!.itemCount > 0 })
        binding.rlvDownload.measure(0, 0)
        binding.rlvDownload.layout(0, 0, 1080, 1920)
        binding.rlvDownload.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val next = StandIn.nextScreen()!!
        assertEquals(LocalContentPlayActivity::class.java.name, next.component!!.className)
        val player = StandIn.open(LocalContentPlayActivity::class.java, next).binding.player
        // The player plays the file on this device, no server being there.
        assertTrue(StandIn.waitFor { player.jzDataSource != null })
        assertEquals(dir + "moon.m3u8", player.jzDataSource.currentUrl.toString())
    }
}

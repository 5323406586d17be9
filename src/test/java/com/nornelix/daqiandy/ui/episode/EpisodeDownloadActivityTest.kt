package com.nornelix.daqiandy.ui.episode

import android.content.Intent
import android.os.SystemClock
import android.view.View
import android.widget.ProgressBar
import com.hugewaves.vidiwave.R
import com.nornelix.daqiandy.DeviceRunner
import com.nornelix.daqiandy.StandIn
import com.nornelix.daqiandy.download.DownloadServiceHost
import com.nornelix.daqiandy.download.DownloadServiceLauncher
import com.nornelix.daqiandy.laidOutAsAPhone
import com.nornelix.daqiandy.room.AppDatabase
import com.nornelix.daqiandy.room.entity.FilmEntity
import com.nornelix.daqiandy.shownRow
import com.nornelix.daqiandy.ui.downloadcache.DownloadCacheActivity
import java.io.File
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

/**
 * A series' episode screen, opened from its row in the downloads list, follows an episode that downloads while it
 * is open until it shows it finished, and its Delete removes a picked episode's stored row and file.
 */
@RunWith(DeviceRunner::class)
class EpisodeDownloadActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private val dao get() = AppDatabase.getInstance(app).filmEntityDao()
    @get:Rule
    val downloads = DownloadServiceHost()

    private fun episode(uid: Long, number: Int, dir: String, state: Int, url: String? = null) = runBlocking {
        dao.queryItem(dao.insert(FilmEntity(userId = uid, movieId = "1004", type = 1, total = 17672L, downloadPosition = if (state == 0) 100L else 0L,
            title = "Signal Lost", publishTime = "1735689600000", totalNumber = 8, size = 700000000L, duration = 2700, countries = null,
            tags = null, coverHorizontalImage = null, coverVerticalImage = null, resolution = 720, episodeId = "10040$number", number = number,
            taskId = UUID.randomUUID().toString(), localFileName = "signal-$number.m3u8", localPath = dir, state = state, abbreviate = null,
            isDefault = null, existIndividualVideo = null, languageName = null, downVideoUrl = url, movieParentId = "1004")))!!
    }

    private fun EpisodeDownloadActivity.laidOut(): EpisodeDownloadActivity = apply {
        window.decorView.laidOutAsAPhone()
    }

    private fun EpisodeDownloadActivity.viewType(position: Int) =
        laidOut().binding.rlvDownload.findViewHolderForAdapterPosition(position)?.itemViewType

    @Test
    fun theOpenScreenFollowsADownloadAndDeletesAPickedEpisode() {
        val server = StandIn.start()
        // The stream waits until the episode screen is open, then comes a piece a connection per 125 ms of app time.
        val open = AtomicBoolean(false)
        val streaming = AtomicBoolean(true)
        server.pace = {
            while (streaming.get() && !open.get()) Thread.sleep(5)
            val at = SystemClock.uptimeMillis() + 125
            while (streaming.get() && SystemClock.uptimeMillis() < at) Thread.sleep(5)
        }
        try {
            val uid = 100000000045L
            StandIn.signInAs(uid)
            val base = app.getExternalFilesDir("")!!.path + "/film/signal/"
            File(base + "1/").mkdirs()
            File(base + "1/signal-1.m3u8").writeBytes(File("stubs/server/media/segment.ts").readBytes())
            val finished = episode(uid, 1, base + "1/", 0)
            val url = server.url + "media/100402/720.m3u8"
            DownloadServiceLauncher.startDownload(app, url, episode(uid, 2, base + "2/", 4, url), null)
            downloads.serve()

            // The downloads list groups both episodes in the series' row, which opens the series' screen.
            val list = StandIn.open(DownloadCacheActivity::class.java, Intent(app, DownloadCacheActivity::class.java))
            assertTrue(StandIn.waitFor { downloads.serve(); list.downloadAdapter.data.any { it.itemType == 4 } })
            list.binding.rlvDownload.shownRow(list.downloadAdapter.data.indexOfFirst { it.itemType == 4 }).performClick()
            val next = StandIn.nextScreen()!!
            assertEquals(EpisodeDownloadActivity::class.java.name, next.component!!.className)
            val screen = StandIn.open(EpisodeDownloadActivity::class.java, next)
            assertTrue(StandIn.waitFor { screen.viewType(0) == 3 && screen.viewType(1) == 2 })
            open.set(true)

            // Episode 2's row shows its progress, then turns into a finished row, while the screen stays open.
            assertTrue("progress", StandIn.waitFor(60) { downloads.serve(); screen.viewType(1) == 2 &&
                screen.binding.rlvDownload.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<ProgressBar>(R.id.pb).progress > 0 })
            assertTrue("finished", StandIn.waitFor(120) { downloads.serve(); screen.viewType(1) == 3 })

            // Episode 1 picked and deleted: its stored row and file go, and a reopened screen lists only episode 2.
            screen.binding.rlvDownload.shownRow(0).performClick()
            assertTrue(StandIn.waitFor { screen.downloadAdapter.data[0].selectState })
            // The picked row shows its mark.
            assertTrue(StandIn.waitFor { screen.binding.rlvDownload.shownRow(0).findViewById<View>(R.id.img_select).let { it.isShown && it.isSelected } })
            screen.binding.tvDelete.performClick()
            assertTrue("row deleted", StandIn.waitFor { runBlocking { dao.queryItem(finished.uid) } == null })
            assertTrue("file deleted", StandIn.waitFor { !File(base + "1/signal-1.m3u8").exists() })
            val again = StandIn.open(EpisodeDownloadActivity::class.java, next)
            assertTrue(StandIn.waitFor { again.viewType(0) == 3 && again.downloadAdapter.itemCount == 1 })
            assertEquals(2, again.downloadAdapter.data[0].filmEntity!!.number)
        } finally {
            streaming.set(false)
            StandIn.stop(server)
        }
    }
}

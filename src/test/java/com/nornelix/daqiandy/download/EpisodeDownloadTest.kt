package com.nornelix.daqiandy.download

import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import com.arialyy.aria.core.Aria
import com.arialyy.aria.core.inf.IEntity
import com.nornelix.daqiandy.DeviceRunner
import com.nornelix.daqiandy.StandIn
import com.nornelix.daqiandy.room.AppDatabase
import com.nornelix.daqiandy.room.entity.FilmEntity
import com.nornelix.daqiandy.ui.downloadcache.DownloadCacheActivity
import java.io.File
import java.time.Duration
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * An episode that the detail page's chooser hands on downloads through the download service (Aria's
 * m3u8 task, from the backend stand-in), shows its progress in the download list, pauses and
 * resumes from a tap on its row, ends in the finished list, and goes with its file when deleted.
 */
@RunWith(DeviceRunner::class)
class EpisodeDownloadTest {
    private val app = RuntimeEnvironment.getApplication()
    private val dao get() = AppDatabase.getInstance(app).filmEntityDao()
    @get:Rule
    val downloads = DownloadServiceHost()

    private fun stored(taskId: String) = runBlocking { dao.getFilm1(taskId) }

    @Test
    fun anEpisodeDownloadsPausesResumesAndIsDeleted() {
        val server = StandIn.start()
        // The stand-in sends the stream at this test's pace, a piece a connection per 125 ms of app time (the clock
        // that its waits move): the download keeps step with the waits however busy the machine is.
        val streaming = AtomicBoolean(true)
        server.pace = { val at = SystemClock.uptimeMillis() + 125; while (streaming.get() && SystemClock.uptimeMillis() < at) Thread.sleep(5) }
        try {
            val uid = 100000000021L
            StandIn.signInAs(uid)
            val dir = app.getExternalFilesDir("")!!.path + "/film/echoes/1/"
            val url = server.url + "media/100201/720.m3u8"
            val taskId = UUID.randomUUID().toString()
            // The row that the chooser stores for episode 1 of the stand-in's series, handed on with its video address.
            val row = runBlocking {
                dao.queryItem(dao.insert(FilmEntity(userId = uid, movieId = "1002", type = 2, total = 0L, downloadPosition = 0L,
                    title = "Harbor of Echoes", publishTime = "1672617600000", totalNumber = 6, size = 700000000L, duration = 2700,
                    countries = null, tags = null, coverHorizontalImage = null, coverVerticalImage = null, resolution = 720,
                    episodeId = "100201", number = 1, taskId = taskId, localFileName = "echoes-1.m3u8", localPath = dir,
                    abbreviate = null, isDefault = null, existIndividualVideo = null, languageName = null, downVideoUrl = url)))
            }!!
            DownloadServiceLauncher.startDownload(app, url, row, null)
            downloads.serve()
            val screen = StandIn.open(DownloadCacheActivity::class.java, Intent(app, DownloadCacheActivity::class.java))
            fun tapRow() {
                // The list takes a tap on the same row once in half a second (its guard reads the wall clock, not the app's).
                Thread.sleep(600)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
                screen.binding.rlvDownload.measure(0, 0)
                screen.binding.rlvDownload.layout(0, 0, 1080, 1920)
                screen.binding.rlvDownload.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
            }

            assertTrue("progress", StandIn.waitFor { downloads.serve(); stored(taskId)!!.state == 2 && stored(taskId)!!.downloadPosition > 0 })
            assertTrue(StandIn.waitFor { screen.downloadAdapter.data.firstOrNull()?.let { it.itemType == 0 && it.filmEntity?.state == 2 } == true })
            tapRow()
            // The list marks the row paused at once; the resume waits until the engine has stopped the task and the
            // service, with nothing left to run, has stopped itself (a resume handed to it before then is undone by the pause),
            // and until the list shows the row paused again: a progress report that was on its way shows it downloading
            // until the service's pause reaches the list, and a tap on a row shown downloading pauses it.
            assertTrue("paused", StandIn.waitFor { downloads.serve(); stored(taskId)!!.let { it.state == 3 && it.m3U8TaskId?.let { id -> Aria.download(app).load(id).taskState == IEntity.STATE_STOP } == true } &&
                shadowOf(downloads.service!!.get()).isStoppedBySelf && screen.downloadAdapter.data.first().filmEntity?.state == 3 })
            val pausedAt = stored(taskId)!!.downloadPosition
            assertTrue(pausedAt < 100)

            tapRow()
            // The resumed download ends: the wait goes on while its position still moves on.
            var at = -1L
            while (stored(taskId)!!.state != 0 && StandIn.waitFor(60) { downloads.serve(); stored(taskId)!!.let { it.state == 0 || it.downloadPosition > at } })
                at = stored(taskId)!!.downloadPosition
            assertTrue("finished: ${stored(taskId)!!.let { "state ${it.state} at ${it.downloadPosition}" }}, engine ${stored(taskId)!!.m3U8TaskId?.let { Aria.download(app).load(it).taskState }}, " +
                "service stopped ${shadowOf(downloads.service!!.get()).isStoppedBySelf}", stored(taskId)!!.state == 0)
            // The stream's 64 pieces are joined into the episode's file (Aria may keep the piece that the pause cut short).
            assertTrue(File(dir, "echoes-1.m3u8").length() > 0)
            assertTrue(StandIn.waitFor { screen.downloadAdapter.data.firstOrNull()?.itemType == 1 })

            // Edit, pick the row, delete: the row and its file go.
            screen.binding.title.llChange.performClick()
            tapRow()
            assertTrue("picked", screen.downloadAdapter.isEditMode && screen.downloadAdapter.data.first().selectState)
            screen.binding.tvDelete.performClick()
            assertTrue("row deleted", StandIn.waitFor { stored(taskId) == null })
            assertTrue("file deleted", StandIn.waitFor { !File(dir, "echoes-1.m3u8").exists() })
            // The list drops the row once the removal has run through (its rows and files first).
            assertTrue("row gone from the list", StandIn.waitFor { screen.downloadAdapter.data.none { it.filmEntity?.taskId == taskId } })
        } finally {
            streaming.set(false)
            StandIn.stop(server)
        }
    }
}

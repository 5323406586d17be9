package com.nornelix.daqiandy.ui.filmdetail

import android.Manifest
import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.aliyun.svideo.common.utils.FastClickUtil
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.hugewaves.vidiwave.R
import com.nornelix.daqiandy.DeviceRunner
import com.nornelix.daqiandy.StandIn
import com.nornelix.daqiandy.shownRow
import com.nornelix.daqiandy.download.DownloadService
import com.nornelix.daqiandy.room.AppDatabase
import com.nornelix.daqiandy.ui.filmdetail.fragment.BottomFilmDownloadFragment
import com.nornelix.daqiandy.ui.filmdetail.fragment.BottomFilmLanguageDownloadFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.BackendServer
import java.io.File
import java.time.Duration

/**
 * The film page's download sheets that the page picks by the film's kind: a film's sheet with its
 * language and quality (movieType 2 with several parts) and a variety show's list (movieType 3).
 */
@RunWith(DeviceRunner::class)
class FilmDownloadSheetsTest {
    @get:Rule
    val standIn = StandIn.Running(StandIn::forgetDatabase)
    private val app = RuntimeEnvironment.getApplication()

    /** The stand-in's data with [film] changed by [change], served by a server picked as the app's. */
    private fun serveWith(film: Long, change: (JsonObject) -> Unit): BackendServer {
        val data = JsonParser.parseString(File("stubs/server/data.json").readText()).asJsonObject
        change(data.getAsJsonArray("films").map { it.asJsonObject }.first { it.get("id").asLong == film })
        return StandIn.pick(BackendServer.start(File.createTempFile("sheets", ".json").apply { deleteOnExit(); writeText(data.toString()) }))
    }

    /** Opens [filmId]'s page from a film card, as the home feed does, taps its download button and gives the sheet shown under [tag]. */
    private fun <T : Fragment> downloadSheet(filmId: Long, tag: String): T {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        VideoContentLauncher.startVideoActivity(StandIn.open(Activity::class.java), filmId, inputType = "home")
        val activity = StandIn.open(VideoContentActivity::class.java, StandIn.nextScreen()!!)
        assertTrue(StandIn.waitFor { activity.viewModel.getMovieOrNull() != null })
        // The button's click guard counts from its last click; the download's own guard keeps the last tap of the process
        // (an earlier test's, on a clock that starts again with each test).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        FastClickUtil::class.java.getDeclaredField("lastClick").apply { isAccessible = true }.setLong(null, 0L)
        activity.binding.llDetailDownloadGroup.performClick()
        var sheet: Fragment? = null
        assertTrue(StandIn.waitFor { sheet = activity.supportFragmentManager.findFragmentByTag(tag); sheet?.isResumed == true })
        @Suppress("UNCHECKED_CAST")
        return sheet as T
    }

    @Test
    fun aFilmInPartsSheetListsItsPartsGreysThoseWithoutThePickedQualityAndQueuesATappedOne() {
        // The film's six parts in Hindi, the sixth one without its 1080p video.
        val server = serveWith(1002L) { film ->
            film.getAsJsonArray("episodes").map { it.asJsonObject }.forEach { episode ->
                episode.add("tracks", JsonParser.parseString("""[{"abbreviate":"hi","isDefault":true,"existIndividualVideo":false,"languageId":2,"languageName":"Hindi"}]"""))
                if (episode.get("number").asInt == 6) episode.getAsJsonArray("videos").remove(1)
            }
        }
        try {
            val user = StandIn.signIn(server)
            val sheet = downloadSheet<BottomFilmLanguageDownloadFragment>(1002L, "BottomFilmLanguageDownloadFragment")
            val episodes = sheet.binding.downloadRecycler
            assertEquals("Episode 6", episodes.shownRow(5).findViewById<TextView>(R.id.tv_type_name).text.toString())
            assertEquals(View.VISIBLE, episodes.shownRow(5).findViewById<View>(R.id.img).visibility)
            assertEquals("720P", sheet.binding.qualitySelectedText.text.toString())
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            sheet.binding.qualitySelectedLayout.performClick()
            sheet.binding.resolutionRecycler.shownRow(1).performClick()
            assertEquals("1080P", sheet.binding.qualitySelectedText.text.toString())
            // The sixth episode has no 1080p video: its row loses its download mark and is greyed; the first keeps both.
            assertEquals(View.INVISIBLE, episodes.shownRow(5).findViewById<View>(R.id.img).visibility)
            assertEquals(app.getColor(R.color.color_494952), episodes.shownRow(5).findViewById<TextView>(R.id.tv_type_name).currentTextColor)
            assertEquals(View.VISIBLE, episodes.shownRow(0).findViewById<View>(R.id.img).visibility)
            // A tap on the second episode stores it in that quality and language and hands it to the download service.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            episodes.shownRow(1).performClick()
            val dao = AppDatabase.getInstance(app).filmEntityDao()
            assertTrue(StandIn.waitFor { runBlocking { dao.queryEpisode(user.uid, "100202") }?.let { it.resolution == 3 && it.languageName == "Hindi" } == true })
            assertTrue(StandIn.waitFor { shadowOf(app).nextStartedService?.component?.className == DownloadService::class.java.name })
            // Stored under its series, whose row the downloads list groups it in.
            assertEquals("1002", runBlocking { dao.queryEpisode(user.uid, "100202") }?.movieParentId)
        } finally {
            StandIn.stop(server)
        }
    }

    @Test
    fun aPartServedWithoutItsVideoAddressLeavesNoStuckDownload() {
        // The second part's videos come back from the server without their addresses.
        val server = serveWith(1002L) { film ->
            film.getAsJsonArray("episodes").map { it.asJsonObject }.forEach { episode ->
                episode.add("tracks", JsonParser.parseString("""[{"abbreviate":"hi","isDefault":true,"existIndividualVideo":false,"languageId":2,"languageName":"Hindi"}]"""))
                if (episode.get("number").asInt == 2) episode.getAsJsonArray("videos").forEach { it.asJsonObject.remove("videoUrl") }
            }
        }
        try {
            val user = StandIn.signIn(server)
            val sheet = downloadSheet<BottomFilmLanguageDownloadFragment>(1002L, "BottomFilmLanguageDownloadFragment")
            var asked = false
            server.hold = { if ("getVideo" in it) asked = true }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            sheet.binding.downloadRecycler.shownRow(1).performClick()
            assertTrue(StandIn.waitFor { asked && server.answering.get() == 0 })
            val dao = AppDatabase.getInstance(app).filmEntityDao()
            assertFalse(StandIn.waitFor(3) { runBlocking { dao.queryEpisode(user.uid, "100202") } != null })
        } finally {
            StandIn.stop(server)
        }
    }

    @Test
    fun aVarietyShowsSheetListsItsEpisodesAndAPickQueuesThatOne() {
        // The short play 1012 served as a variety show.
        val server = serveWith(1012L) { it.addProperty("movieType", 3) }
        try {
            val user = StandIn.signIn(server)
            val sheet = downloadSheet<BottomFilmDownloadFragment>(1012L, "BottomFilmDownloadFragment")
            assertTrue(sheet.isVariety)
            val episodes = sheet.binding.rlvEpisodes
            val second = episodes.shownRow(1)
            assertEquals("E2", second.findViewById<TextView>(R.id.tv_name).text.toString())
            assertEquals(View.VISIBLE, second.findViewById<View>(R.id.img_download_normal).visibility)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            episodes.shownRow(1).performClick()
            // Queued in the lowest quality, which the sheet picks first.
            val dao = AppDatabase.getInstance(app).filmEntityDao()
            assertTrue(StandIn.waitFor { runBlocking { dao.queryEpisode(user.uid, "101202") }?.resolution == 2 })
        } finally {
            StandIn.stop(server)
        }
    }
}

package com.nornelix.daqiandy.ui.downloadcache

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.nornelix.daqiandy.DeviceRunner
import com.nornelix.daqiandy.StandIn
import com.nornelix.daqiandy.shownRow
import com.nornelix.daqiandy.app.AppDataManager
import com.nornelix.daqiandy.download.DownloadService
import com.nornelix.daqiandy.room.AppDatabase
import com.nornelix.daqiandy.room.entity.FilmEntity
import com.nornelix.daqiandy.ui.filmdetail.VideoContentActivity
import com.nornelix.daqiandy.ui.filmdetail.VideoContentLauncher
import com.nornelix.daqiandy.ui.filmdetail.fragment.ResolutionTrackSheet
import app.logging2.AppHelper
import app.store.HttpPrefs
import app.store.UserSession
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowStatFs
import java.time.Duration
import kotlinx.coroutines.runBlocking

@RunWith(DeviceRunner::class)
class UnableDownloadDialogFragmentTest {
    private val opened = ArrayList<ActivityController<*>>()

    @After
    fun close() {
        opened.reversed().forEach { it.destroy() }
        AppDataManager.instance.pendingIndex.set(-1)
        AppHelper.putStringValue(HttpPrefs.store, "server_security_key", "")
        UserSession.clearUserData()
    }

    /** Opens the detail page of a film of one part and its quality sheet, and taps the sheet's first episode row. */
    private fun tapTheSheetsFirstRow(): VideoContentActivity {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val home = Robolectric.buildActivity(Activity::class.java).also { opened.add(it) }.setup().get()
        // A film of one part, whose download button opens the sheet of its qualities (more parts open the ad sheet).
        VideoContentLauncher.startVideoActivity(home, 1014L, inputType = "home")
        val activity = Robolectric.buildActivity(VideoContentActivity::class.java, StandIn.nextScreen()!!).also { opened.add(it) }.setup().get()
        // The sheet opens only once the first episode has its tracks.
        assertTrue(StandIn.waitFor { activity.viewModel.getMovieOrNull()?.episodes?.firstOrNull()?.tracks != null })
        // The click guard counts from the last click of any screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        activity.binding.llDetailDownloadGroup.performClick()
        var sheet: ResolutionTrackSheet? = null
        // The sheet is ready once its episode rows are listed (the last step of its load).
        // A tap that the page is not ready for yet (under load) opens nothing: the user taps again.
        val found = StandIn.waitFor {
            sheet = activity.supportFragmentManager.findFragmentByTag("downloadFragment") as ResolutionTrackSheet?
            if (sheet == null) activity.binding.llDetailDownloadGroup.performClick()
            sheet?.isResumed == true && sheet!!.episodeAdapter.data.isNotEmpty()
        }
        assertTrue("signed in ${UserSession.isLoggedIn()}, sheets ${activity.supportFragmentManager.fragments.map { it.javaClass.simpleName }}, " +
            "qualities ${sheet?.videoList?.size}", found)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        sheet!!.binding.rlvList.shownRow(0).performClick()
        return activity
    }

    @Test
    fun aDownloadAskedForOnAFullDiskShowsTheFullDiskDialog() {
        val server = StandIn.start()
        try {
            // The disk holds 1000 blocks and has none free.
            ShadowStatFs.registerStats(RuntimeEnvironment.getApplication().getExternalFilesDir(null)!!, 1000, 0, 0)
            StandIn.signIn(server)
            val activity = tapTheSheetsFirstRow()
            var dialog: UnableDownloadDialogFragment? = null
            assertTrue(StandIn.waitFor { dialog = activity.supportFragmentManager.findFragmentByTag("InsufficientStorageDial") as UnableDownloadDialogFragment?; dialog?.isResumed == true })
            assertEquals(100, dialog!!.binding.pb.progress)
        } finally {
            server.stop()
        }
    }

    @Test
    fun anEpisodePickedInTheSheetIsStoredAndHandedToTheDownloadService() {
        val server = StandIn.start()
        val app = RuntimeEnvironment.getApplication()
        val dao = AppDatabase.getInstance(app).filmEntityDao()
        try {
            val user = StandIn.signIn(server)
            tapTheSheetsFirstRow()
            var started: Intent? = null
            assertTrue(StandIn.waitFor { started = started ?: generateSequence { shadowOf(app).nextStartedService }.firstOrNull { it.component?.className == DownloadService::class.java.name }; started != null })
            val entity = started!!.getSerializableExtra("entity") as FilmEntity
            assertEquals(listOf("1014", "101401"), listOf(entity.movieId, entity.episodeId))
            // The stream of the quality that the sheet picked.
            assertTrue(started!!.getStringExtra("downloadUrl")!!.endsWith("/media/101401/${mapOf(2 to 720, 3 to 1080)[entity.resolution]}.m3u8"))
            assertEquals(entity.taskId, runBlocking { dao.getFilm1(entity.taskId!!) }?.takeIf { it.userId == user.uid }?.taskId)
        } finally {
            runBlocking { dao.getAllFilm().forEach { dao.delete(it) } }
            server.stop()
        }
    }
}

package com.nornelix.daqiandy.ui.localplay

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.nornelix.base.bean.ErrorPlayBean
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import com.nornelix.daqiandy.DeviceRunner
import com.nornelix.daqiandy.StandIn
import com.nornelix.daqiandy.room.entity.FilmEntity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(DeviceRunner::class)
class LocalContentPlayActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private val dir = app.filesDir.path + "/"

    @After
    fun close() = StandIn.stop()

    /** A finished download opened from the download list, as its row opens it. */
    private fun open(): LocalContentPlayActivity {
        File(dir, "moon.mp4").writeBytes(ByteArray(16))
        val film = FilmEntity(userId = 0, movieId = "1001", type = 2, total = 16, downloadPosition = 16, title = "Moon",
            publishTime = "1700000000000", totalNumber = 1, size = 16, duration = 60, countries = null, tags = null,
            coverHorizontalImage = null, coverVerticalImage = null, resolution = 2, episodeId = "100101", number = 1,
            localFileName = "moon.mp4", localPath = dir, state = 2, abbreviate = "en", isDefault = null,
            existIndividualVideo = null, languageName = null)
        val intent = Intent(app, LocalContentPlayActivity::class.java).putExtra("filmEntity", film)
        val activity = StandIn.open(LocalContentPlayActivity::class.java, intent)
        StandIn.waitFor(5) { activity.binding.player.jzDataSource != null }
        return activity
    }

    @Test
    fun aDownloadedFilePlaysFromItsLocalPath() {
        val activity = open()
        assertEquals(dir + "moon.mp4", activity.binding.player.jzDataSource.currentUrl.toString())
        assertEquals("HD", activity.binding.player.filmQuality)
    }

    @Test
    fun aPlaybackProblemIsStoredAndReportedToTheServer() {
        val server = StandIn.start()
        try {
            // The device is online.
            val connectivity = app.getSystemService(ConnectivityManager::class.java)
            val online = ShadowNetworkCapabilities.newInstance()
            shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, online)
            val activity = open()
            // What the media player hands its view when the file cannot be decoded.
            activity.binding.player.videoUpLoadError(ErrorPlayBean(dir + "moon.mp4", "4001", "Source error", "1000"))
            assertTrue(StandIn.waitFor { server.records("reports").any { it.get("path").asString.endsWith("movievideo/batchReport") } })
        } finally {
            StandIn.stop(server)
        }
    }
}

package com.nornelix.daqiandy.ui.livetvdetail

import android.app.Activity
import android.graphics.SurfaceTexture
import android.os.Looper
import android.os.SystemClock
import android.view.Surface
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.listener.QualityPopup
import org.robolectric.RuntimeEnvironment
import androidx.media3.common.C
import com.chad.library.adapter.base.BaseQuickAdapter
import com.hugewaves.vidiwave.R
import com.nornelix.daqiandy.bean.MovieResult
import com.nornelix.daqiandy.ui.filmdetail.fragment.BottomSelectDefinitionFragment
import cn.jzvd.JZMediaInterface
import cn.jzvd.Jzvd
import androidx.media3.common.Player
import com.nornelix.daqiandy.widgets.player.JZMediaExo
import com.nornelix.daqiandy.DeviceRunner
import com.nornelix.daqiandy.StandIn
import com.nornelix.daqiandy.shownRow
import com.nornelix.daqiandy.bean.Channel
import com.nornelix.daqiandy.ui.channel.ChannelActivity
import navigation.LiveTvNavigator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(DeviceRunner::class)
class LiveTvVideoDetailActivityTest {
    @Test
    fun aChannelOpensWithItsGroupAndPlaysItsStream() {
        val server = StandIn.start()
        try {
            val detail = openChannel(7101L)
            assertTrue(StandIn.waitFor { detail.binding.channelName.text.toString() == "News 24" })
            // The channel's group (News) lists its channels; the player holds the channel's stream.
            assertEquals(listOf(7101L, 7102L), detail.newsAdapter.data.map { (it as Channel).id })
            assertTrue(detail.player.jzDataSource.currentUrl.toString().endsWith("/media/live7101/720.m3u8"))

            detail.binding.moreText.performClick()
            val group = StandIn.nextScreen()!!
            assertEquals(ChannelActivity::class.java.name, group.component!!.className)
            assertEquals(7001L, group.getLongExtra("channelId", 0))
        } finally {
            StandIn.stop(server)
        }
    }

    @Test
    fun tenSecondsOfAChannelSaveItsPlayRecord() {
        val server = StandIn.start()
        try {
            val detail = openChannel(7101L)
            val player = detail.player
            assertTrue(StandIn.waitFor { detail.binding.channelName.text.toString() == "News 24" && player.mediaInterface is JZMediaExo })
            // media3 tells the engine the stream is ready and its first picture shows: the player plays.
            val engine = player.mediaInterface as JZMediaExo
            engine.onPlaybackStateChanged(Player.STATE_READY)
            engine.onRenderedFirstFrame()
            assertEquals(Jzvd.STATE_PLAYING, player.state)
            // No media3 player runs here (no surface): the stream's clock is the app's from now on.
            player.mediaInterface = ClockEngine(player)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9))
            assertTrue(StandIn.waitFor(1) { player.currentTimeTextView.text.toString() == "00:09" })
            assertTrue(server.records("livePlays").isEmpty())
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            assertTrue(StandIn.waitFor { server.records("livePlays").any { it.get("channelId").asLong == 7101L } })
        } finally {
            StandIn.stop(server)
        }
    }

    @Test
    fun aQualityPickedInThePlayerPlaysTheChannelInIt() = onAChannelWithTracks { detail ->
        detail.player.findViewById<View>(R.id.clarity).performClick()
        var sheet: BottomSelectDefinitionFragment? = null
        assertTrue(StandIn.waitFor { sheet = detail.supportFragmentManager.findFragmentByTag("BottomSelectDefinitionFragment") as BottomSelectDefinitionFragment?; sheet?.isResumed == true })
        pickTheQuality(detail, sheet!!.binding.rlvDownload)
    }

    @Test
    fun inFullScreenTheQualityPopupPlaysTheChannelInThePickedOne() = onAChannelWithTracks { detail ->
        // Full screen turns the screen to landscape; there the qualities pop up beside the picture.
        detail.player.findViewById<View>(R.id.fullscreen).performClick()
        RuntimeEnvironment.setQualifiers("+land")
        try {
            detail.player.findViewById<View>(R.id.clarity).performClick()
            val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow as QualityPopup
            pickTheQuality(detail, popup.contentView.findViewById(R.id.rvSelectView))
            assertFalse(popup.isShowing)
        } finally {
            RuntimeEnvironment.setQualifiers("+port")
        }
    }

    /**
     * Opens channel 7105, whose stream is a single media file, and lets the player's engine load it
     * once the system hands the picture its surface, as a shown screen does: the engine learns the
     * stream's tracks. Then [test] runs on the channel's page.
     */
    private fun onAChannelWithTracks(test: (LiveTvVideoDetailActivity) -> Unit) {
        val server = StandIn.start()
        try {
            val detail = openChannel(7105L)
            val player = detail.player
            assertTrue(StandIn.waitFor { detail.channelDetail != null && player.mediaInterface is JZMediaExo })
            player.textureView.surfaceTextureListener!!.onSurfaceTextureAvailable(SurfaceTexture(0), 1280, 720)
            assertTrue(StandIn.waitFor { (player.mediaInterface as JZMediaExo).getBitRates()?.isNotEmpty() == true })
            test(detail)
        } finally {
            StandIn.stop(server)
            // The engine lets go of its player (posted when the screen closed).
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /** Picks the one quality [list] offers, the stream's 720p video track: the player keeps to it and names it. */
    private fun pickTheQuality(detail: LiveTvVideoDetailActivity, list: RecyclerView) {
        val qualities = list.adapter as BaseQuickAdapter<*, *>
        assertEquals(listOf("720P"), qualities.data.map { (it as MovieResult.VideoBean).resolutionDescription })
        list.shownRow(0).performClick()
        val exo = (detail.player.mediaInterface as JZMediaExo).simpleExoPlayer!!
        val video = exo.currentTracks.groups.first { it.type == C.TRACK_TYPE_VIDEO }.mediaTrackGroup
        assertEquals(listOf(0), exo.trackSelectionParameters.overrides[video]?.trackIndices)
        assertEquals("720P", detail.player.clarity.text.toString())
    }

    /** Opens channel [id]'s live page as the app does. */
    private fun openChannel(id: Long): LiveTvVideoDetailActivity {
        LiveTvNavigator.openDetail(id, StandIn.open(Activity::class.java))
        return StandIn.open(LiveTvVideoDetailActivity::class.java, StandIn.nextScreen()!!)
    }

    /** The stream's clock: it plays from the moment it is made, on the app's time. */
    private class ClockEngine(jzvd: Jzvd) : JZMediaInterface(jzvd) {
        private val begin = SystemClock.uptimeMillis()
        override fun getCurrentPosition() = SystemClock.uptimeMillis() - begin
        override fun getDuration() = 0L
        override fun isPlaying() = true
        override fun start() {}
        override fun prepare() {}
        override fun pause() {}
        override fun seekTo(time: Long) {}
        override fun release() {}
        override fun setVolume(leftVolume: Float, rightVolume: Float) {}
        override fun setSpeed(speed: Float) {}
        override fun setSurface(surface: Surface?) {}
        override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {}
        override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {}
        override fun onSurfaceTextureDestroyed(surface: SurfaceTexture) = true
        override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {}
    }
}

package com.nornelix.daqiandy.ui.look

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.media3.datasource.cache.ContentMetadata
import androidx.media3.datasource.cache.SimpleCache
import cn.jzvd.Jzvd
import com.hugewaves.vidiwave.R
import com.nornelix.daqiandy.DeviceRunner
import com.nornelix.daqiandy.StandIn
import com.nornelix.daqiandy.fitsAFinger
import com.nornelix.daqiandy.laidOutAsAPhone
import com.nornelix.daqiandy.shownRow
import com.nornelix.daqiandy.bean.ShortVideoCommendListBean
import com.nornelix.daqiandy.ui.filmdetail.VideoContentActivity
import com.nornelix.daqiandy.ui.home.HomeFragment
import com.nornelix.daqiandy.ui.main.MainActivity
import com.nornelix.daqiandy.ui.recommend.RecommendFragment
import com.nornelix.daqiandy.utils.VolumeBroadCastReceiver
import com.nornelix.daqiandy.widgets.player.AliyunCacheManager
import com.nornelix.daqiandy.widgets.player.PlayerDatabaseProvider
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo

@RunWith(DeviceRunner::class)
class LookQuicklyFragmentTest {
    @Test
    fun theHomeShortTabRecommendsTheFilmsWithClips() {
        val server = StandIn.start()
        try {
            val clips = openTheShortTab()
            // The films that have a clip, as the stand-in recommends them.
            val films = clips.recommendAdapter.data.mapNotNull { (it as? ShortVideoCommendListBean)?.id }
            assertEquals(listOf(1001L, 1003L, 1005L), films.take(3))
        } finally {
            StandIn.stop(server)
        }
    }

    @Test
    fun onWiFiTheShortTabCachesTheStartOfEachRecommendedClip() {
        val network = shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java))
        val mobile = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java).activeNetworkInfo
        network.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        val database = PlayerDatabaseProvider.instance
        val server = StandIn.start()
        try {
            val urls = openTheShortTab().recommendAdapter.data.mapNotNull { (it as? ShortVideoCommendListBean)?.videoUrl }
            assertTrue(urls.isNotEmpty())
            // Each clip's start (its first megabyte, here the whole playlist) is in the player's cache.
            val cache = { AliyunCacheManager.cacheConfig?.cache }
            assertTrue(StandIn.waitFor {
                urls.all { url -> cache()?.let { val length = ContentMetadata.getContentLength(it.getContentMetadata(url)); length > 0 && it.getCachedBytes(url, 0, length) == length } == true }
            })
        } finally {
            StandIn.stop(server)
            network.setActiveNetworkInfo(mobile)
            // The cache and its database outlive the test's application: let go of them, as a new process starts without.
            (AliyunCacheManager.cacheConfig?.cache as SimpleCache?)?.release()
            AliyunCacheManager::class.java.getDeclaredField("cache").apply { isAccessible = true }.set(AliyunCacheManager, null)
            AliyunCacheManager.cacheConfig = null
            if (database == null) PlayerDatabaseProvider.instance?.close()
            PlayerDatabaseProvider.instance = database
        }
    }

    @Test
    fun aShortsRowPlaysItsFilmAndAddsItToTheList() {
        val server = StandIn.start()
        try {
            StandIn.signIn(server)
            val clips = openTheShortTab()
            val screen = clips.requireActivity().window.decorView.laidOutAsAPhone()
            val row = clips.binding.recyclerView.shownRow(0)
            screen.laidOutAsAPhone()
            val film = (clips.recommendAdapter.data[0] as ShortVideoCommendListBean).id!!.toLong()
            val play = row.findViewById<View>(R.id.ll_play)
            assertTrue(play.fitsAFinger())
            play.performClick()
            assertEquals(film, StandIn.next(VideoContentActivity::class.java).getLongExtra("film_id", -1))
            // The list takes a second tap only half a second after the first, as a user's next tap comes.
            Thread.sleep(600)
            val add = row.findViewById<View>(R.id.ll_lib)
            assertTrue(add.fitsAFinger())
            add.performClick()
            assertTrue(StandIn.waitFor { server.records("library").any { it.get("movieId").asString == film.toString() } })
            // The row now shows the film as in the list.
            assertTrue(StandIn.waitFor { clips.binding.recyclerView.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<View>(R.id.lav_lib)?.isShown == true })
        } finally {
            StandIn.stop(server)
        }
    }

    @Test
    fun theShownRecommendedRowPlaysItsClipAndAfterAScrollTheNextDoes() {
        val server = StandIn.start()
        try {
            val clips = openTheShortTab()
            val list = clips.binding.recyclerView
            val rows = clips.recommendAdapter.data.map { it as ShortVideoCommendListBean }
            // The feed's one player sits in the row's own video frame, set up with that row's clip.
            fun plays(row: Int) = StandIn.waitFor {
                clips.recommendPlayer.parent?.let { it === list.findViewHolderForAdapterPosition(row)?.itemView?.findViewById<View>(R.id.videoplayer) } == true &&
                    clips.recommendPlayer.jzDataSource?.currentUrl == rows[row].videoUrl
            }
            assertTrue(plays(0))
            list.smoothScrollToPosition(1)
            assertTrue(plays(1))
            // Only the playing row is in the playing state; the one before is back to its cover.
            assertEquals(rows.indices.map { if (it == 1) 1 else 0 }, rows.map { it.state })
        } finally {
            StandIn.stop(server)
        }
    }

    @Test
    fun onMobileDataTheShownRecommendedRowAsksFirstAndPlaysOnPlayNow() {
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        val before = connectivity.activeNetworkInfo
        // The app's Wi-Fi checks (JZUtils.isWifiConnected) read the active network's type: here mobile data.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED))
        val server = StandIn.start()
        try {
            val clips = openTheShortTab()
            val player = clips.recommendPlayer
            val row = clips.recommendAdapter.data[0] as ShortVideoCommendListBean
            // Row 0 shows the data-usage words and Play now over its black picture.
            assertTrue(StandIn.waitFor { player.tvReplayBtn?.isShown == true })
            clips.requireActivity().window.decorView.laidOutAsAPhone()
            assertTrue(player.tvInfoTitle!!.isShown && player.tvInfoSubTitle!!.text.isNotEmpty())
            assertEquals("Play now", player.tvReplayBtn!!.text.toString())
            assertTrue(player.tvReplayBtn!!.fitsAFinger())
            player.tvReplayBtn!!.performClick()
            // The clip starts in its own row and the prompt goes.
            assertEquals(Jzvd.STATE_PREPARING, player.state)
            assertEquals(row.videoUrl, player.jzDataSource.currentUrl)
            assertTrue(player.parent === clips.binding.recyclerView.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<View>(R.id.videoplayer))
            assertFalse(player.llCenterInfoLayout!!.isShown)
        } finally {
            StandIn.stop(server)
            shadowOf(connectivity).setActiveNetworkInfo(before)
        }
    }

    @Test
    fun aSidewaysDragMovesTheRecommendedListOnFromItsFirstRow() {
        val server = StandIn.start()
        try {
            val clips = openTheShortTab()
            val screen = clips.requireActivity().window.decorView
            val list = clips.binding.recyclerView
            val at = IntArray(2).also { list.getLocationInWindow(it) }
            val y = at[1] + list.height / 2f
            val right = at[0] + list.width - 1f
            val step = list.width / 10f
            val start = SystemClock.uptimeMillis()
            fun touch(action: Int, x: Float, time: Int) =
                MotionEvent.obtain(start, start + time * 20L, action, x, y, 0).also { screen.dispatchTouchEvent(it); it.recycle() }
            touch(MotionEvent.ACTION_DOWN, right, 0)
            // As a finger reports it, the drag first passes the touch slop by a fraction of a pixel.
            touch(MotionEvent.ACTION_MOVE, right - 0.4f - ViewConfiguration.get(list.context).scaledTouchSlop, 1)
            (2..9).forEach { touch(MotionEvent.ACTION_MOVE, right - it * step, it) }
            // The list, not the pager around it, followed the finger.
            assertTrue("moved ${list.computeHorizontalScrollOffset()}", list.computeHorizontalScrollOffset() > 5 * step)
            touch(MotionEvent.ACTION_UP, right - 9.5f * step, 10)
            // It comes to rest on the next row, which plays in place of the first.
            assertTrue(StandIn.waitFor { clips.currentPosition == 1 && list.findViewHolderForAdapterPosition(1)?.itemView?.findViewById<View>(R.id.videoplayer) === clips.recommendPlayer.parent })
        } finally {
            StandIn.stop(server)
        }
    }

    @Test
    fun theShortTabsPlayerWatchesTheVolumeFromRowToRowAndNoLongerOnceTheAppIsLeft() {
        val server = StandIn.start()
        try {
            val clips = openTheShortTab()
            val receivers = shadowOf(RuntimeEnvironment.getApplication())
            fun watching() = receivers.registeredReceivers.map { it.broadcastReceiver }.filterIsInstance<VolumeBroadCastReceiver>()
            assertTrue(StandIn.waitFor { clips.recommendPlayer.isAttachedToWindow && watching().isNotEmpty() })
            // The feed's one player moves to the next row and goes on following the volume keys there.
            clips.binding.recyclerView.smoothScrollToPosition(1)
            assertTrue(StandIn.waitFor { clips.currentPosition == 1 && clips.recommendPlayer.isAttachedToWindow })
            val shown = watching()
            assertTrue(shown.isNotEmpty())
            // Once the app is left, no receiver holds on to the player or its screen.
            StandIn.closeScreens()
            assertTrue(receivers.registeredReceivers.none { it.broadcastReceiver in shown })
        } finally {
            StandIn.stop(server)
        }
    }

    /** Opens the home tab's fifth title, the short clips, and waits for its recommended clips. */
    private fun openTheShortTab(): RecommendFragment {
        val app = RuntimeEnvironment.getApplication()
        val main = StandIn.open(MainActivity::class.java, Intent(app, MainActivity::class.java))
        val home = main.tabs[0].fragment as HomeFragment
        val titles = home.binding.titleTabs.navigator as CommonNavigator
        assertTrue(StandIn.waitFor { titles.getPagerTitleView(4) != null })
        (titles.getPagerTitleView(4) as View).performClick()
        lateinit var clips: RecommendFragment
        assertTrue(StandIn.waitFor {
            home.childFragmentManager.fragments.filterIsInstance<LookQuicklyFragment>().firstOrNull()?.childFragmentManager?.fragments
                ?.filterIsInstance<RecommendFragment>()?.firstOrNull { it.isAdded && it.recommendAdapter.data.isNotEmpty() }?.also { clips = it } != null
        })
        return clips
    }
}

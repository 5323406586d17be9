package com.nornelix.daqiandy.ui.videofeature

import android.os.Looper
import com.nornelix.daqiandy.DeviceRunner
import com.nornelix.daqiandy.StandIn
import com.nornelix.daqiandy.laidOutAsAPhone
import com.nornelix.daqiandy.showsACoverAbove
import com.nornelix.daqiandy.shownRow
import com.hugewaves.vidiwave.R
import com.nornelix.daqiandy.ui.main.MainActivity
import java.time.Duration
import navigation.NavHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A video feature (the stand-in's category 2008, short plays) opened from the main screen, and collected. */
@RunWith(DeviceRunner::class)
class VideoFeatureActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun aFeatureListsItsFilmsAndIsCollected() {
        val server = StandIn.start()
        try {
            StandIn.signIn(server)
            val main = Robolectric.buildActivity(MainActivity::class.java).create()
            NavHelper.openVideoFeature(main.get(), 2008L)
            val next = StandIn.nextScreen()!!
            main.destroy()
            val feature = StandIn.open(VideoFeatureActivity::class.java, next)
            assertTrue(StandIn.waitFor { feature.adapter.data.isNotEmpty() })
            assertEquals(1, feature.adapter.data.size)
            // Laid out as a phone, the film is a cell with its cover and title, right under the count of films.
            val cell = feature.binding.videoList.shownRow(0)
            feature.window.decorView.laidOutAsAPhone()
            cell.showsACoverAbove(R.id.img_cover, R.id.tv_name)
            val count = feature.binding.numLayout.tvTotalNum
            val countAt = IntArray(2).also { count.getLocationInWindow(it) }
            val cellAt = IntArray(2).also { cell.getLocationInWindow(it) }
            assertTrue("count at ${countAt[1]}, films at ${cellAt[1]}", cellAt[1] - countAt[1] - count.height < 48 * app.resources.displayMetrics.density)
            // The category's name comes in its own answer, which may come after the list's.
            assertTrue(StandIn.waitFor { feature.viewModel.category != null })
            assertEquals("Short plays", feature.viewModel.category?.name)

            // The page's own check of the collected state answers first, so that it cannot undo the tap.
            assertTrue(StandIn.waitFor { feature.viewModel.collectionStatusLiveData.value != null })
            feature.binding.titleLayout.collectLayout.performClick()
            assertTrue(StandIn.waitFor { server.records("favorites").any { it.get("targetId").asLong == 2008L } })
            assertTrue(StandIn.waitFor { feature.viewModel.collectionStatus == 1 })
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            feature.binding.titleLayout.collectLayout.performClick()
            assertTrue(StandIn.waitFor { server.records("favorites").none { it.get("targetId").asLong == 2008L } })
        } finally {
            StandIn.stop(server)
        }
    }
}

package com.nornelix.daqiandy.ui.look

import android.content.Intent
import android.view.View
import com.nornelix.daqiandy.DeviceRunner
import com.nornelix.daqiandy.StandIn
import com.nornelix.daqiandy.bean.ShortVideoCommendListBean
import com.nornelix.daqiandy.ui.home.HomeFragment
import com.nornelix.daqiandy.ui.main.MainActivity
import com.nornelix.daqiandy.ui.recommend.RecommendFragment
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

@RunWith(DeviceRunner::class)
class LookQuicklyFragmentTest {
    @Test
    fun theHomeShortTabRecommendsTheFilmsWithClips() {
        val server = StandIn.start()
        try {
            val app = RuntimeEnvironment.getApplication()
            val main = StandIn.open(MainActivity::class.java, Intent(app, MainActivity::class.java))
            val home = main.tabs[0].fragment as HomeFragment
            // The home tab's fifth title: the short clips.
            val titles = home.binding.titleTabs.navigator as CommonNavigator
            assertTrue(StandIn.waitFor { titles.getPagerTitleView(4) != null })
            (titles.getPagerTitleView(4) as View).performClick()
            lateinit var clips: RecommendFragment
            assertTrue(StandIn.waitFor {
                home.childFragmentManager.fragments.filterIsInstance<LookQuicklyFragment>().firstOrNull()?.childFragmentManager?.fragments
                    ?.filterIsInstance<RecommendFragment>()?.firstOrNull { it.isAdded && it.recommendAdapter.data.isNotEmpty() }?.also { clips = it } != null
            })
            // The films that have a clip, as the stand-in recommends them.
            val films = clips.recommendAdapter.data.mapNotNull { (it as? ShortVideoCommendListBean)?.id }
            assertEquals(listOf(1001L, 1003L, 1005L), films.take(3))
        } finally {
            StandIn.stop(server)
        }
    }
}

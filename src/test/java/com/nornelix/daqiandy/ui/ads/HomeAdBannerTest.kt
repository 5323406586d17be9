package com.nornelix.daqiandy.ui.ads

import android.content.Intent
import android.view.View
import com.nornelix.daqiandy.DeviceRunner
import com.nornelix.daqiandy.StandIn
import com.nornelix.daqiandy.config.AdsConfig
import com.nornelix.daqiandy.ui.home.HomeFragment
import com.nornelix.daqiandy.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import server.BackendServer
import java.io.File

@RunWith(DeviceRunner::class)
class HomeAdBannerTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /** As a new install: no ad switches kept from a run before, none fetched in this process. */
    @Before
    @After
    fun forgetAdSwitches() {
        listOf(AdsConfig.homeTopAdKey, AdsConfig.homeHotTabKey).forEach { AdsConfig.mmkv.removeValueForKey(it) }
        AdsConfig.adIdList.clear()
        AdsConfig.maxStateQueue.clear()
    }

    @After
    fun close() = StandIn.stop()

    private fun homeOf(main: MainActivity) = main.tabs[0].fragment as HomeFragment

    @Test
    fun theHomeTabsTwoAdLocationsSwitchedOnByTheServerShowTheirBannersAtTheNextStart() {
        // The server switches on the home top ad (1078) and the hot-tab ad (1084), each with a banner.
        val file = File.createTempFile("homeads", ".json").apply { deleteOnExit() }
        file.writeText(File("stubs/server/data.json").readText()
            .replace("\"adLocations\": [", "\"adLocations\": [\n  {\"id\":1078,\"enable\":true},{\"id\":1084,\"enable\":true},")
            .replace("\"banners\": [", "\"banners\": [\n  {\"id\":3201,\"locationId\":1078,\"title\":\"Top ad\",\"imageUrl\":\"{base}/img/ad3201.png\"},"
                + "{\"id\":3202,\"locationId\":1084,\"title\":\"Hot ad\",\"imageUrl\":\"{base}/img/ad3202.png\"},"))
        val server = StandIn.pick(BackendServer.start(file))
        try {
            // The first start fetches the ad switches and keeps them.
            StandIn.open(MainActivity::class.java, Intent(app, MainActivity::class.java))
            assertTrue(StandIn.waitFor { AdsConfig.mmkv.containsKey(AdsConfig.homeTopAdKey) && AdsConfig.mmkv.containsKey(AdsConfig.homeHotTabKey) })
            StandIn.closeScreens()

            val home = homeOf(StandIn.open(MainActivity::class.java, Intent(app, MainActivity::class.java)))
            assertTrue(StandIn.waitFor { home.viewModel.banner?.id == 3201L && home.viewModel.popupBanner?.id == 3202L })
            assertTrue(StandIn.waitFor { home.binding.llEarnMoney.visibility == View.VISIBLE })
        } finally {
            server.stop()
        }
    }
}

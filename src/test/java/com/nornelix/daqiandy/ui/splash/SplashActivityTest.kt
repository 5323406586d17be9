package com.nornelix.daqiandy.ui.splash

import com.nornelix.daqiandy.StandIn
import com.nornelix.daqiandy.ui.main.MainActivity
import com.nornelix.daqiandy.ui.main.UnAvailableActivity
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import com.nornelix.daqiandy.DeviceRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.BackendServer
import java.io.File

@RunWith(DeviceRunner::class)
class SplashActivityTest {
    private val launch get() = RuntimeEnvironment.getApplication().let { it.packageManager.getLaunchIntentForPackage(it.packageName)!! }
    private var server: BackendServer? = null

    /** The guid that the server's answer gives the device, kept across tests by the device store. */
    private val deviceStore get() = MMKV.mmkvWithID("PhoneDataConfig", 2)
    private var guid: String? = null

    @Before
    fun keepGuid() {
        MMKV.initialize(RuntimeEnvironment.getApplication())
        guid = deviceStore.decodeString("service_oauth_device_id")
    }

    /** Closes the screens that the test opened and puts back what the start changed. */
    @After
    fun close() {
        StandIn.stop(server)
        guid?.let { deviceStore.encode("service_oauth_device_id", it) } ?: deviceStore.removeValueForKey("service_oauth_device_id")
    }

    @Test
    fun theSplashRegistersWithTheServerAndGoesOnToTheMainScreenWithItsFourTabsByItself() {
        server = StandIn.start(startUp = true)
        StandIn.open(SplashActivity::class.java, launch)
        val next = StandIn.nextScreen()!!
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        // The startup report activated the app, and the install report asked whether the area is blocked.
        val reports = listOf("share-init/v1.8.7/init/ainit", "share-init/v2.1.1/init/pinit")
        assertTrue(StandIn.waitFor { server!!.records("deviceReports").map { it.get("path").asString }.containsAll(reports) })
        val main = StandIn.open(MainActivity::class.java, next)
        assertEquals(4, main.binding.bottomNavigation.menu.size())
    }

    @Test
    fun skippingTheSplashOpensTheMainScreen() {
        server = StandIn.start(startUp = true)
        val splash = StandIn.open(SplashActivity::class.java, launch)
        splash.binding.timeText.performClick()
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity!!
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun aServerThatCannotBeReachedStillLetsTheSplashGoOnToTheMainScreen() {
        server = StandIn.start(startUp = true)
        server!!.stop()
        StandIn.open(SplashActivity::class.java, launch)
        val next = StandIn.nextScreen()!!
        assertEquals(MainActivity::class.java.name, next.component!!.className)
    }

    @Test
    fun anAreaThatTheServerBlocksOpensTheUnavailableScreenInsteadOfTheMainScreen() {
        val blocked = File.createTempFile("blocked", ".json").apply { deleteOnExit() }
        blocked.writeText(File("stubs/server/data.json").readText().replace("\"areaBlock\":false", "\"areaBlock\":true"))
        server = StandIn.pick(BackendServer.start(blocked), startUp = true)
        StandIn.open(SplashActivity::class.java, launch)
        val next = StandIn.nextScreen()!!
        assertEquals(UnAvailableActivity::class.java.name, next.component!!.className)
    }
}

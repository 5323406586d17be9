package com.nornelix.daqiandy.log

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import com.nornelix.daqiandy.DeviceRunner
import com.nornelix.daqiandy.StandIn
import com.nornelix.daqiandy.devicefeature.PhoneDataFeatureManager2
import com.nornelix.daqiandy.log.room.LoggerAppDatabase
import com.nornelix.daqiandy.ui.splash.SplashActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import server.BackendServer
import java.time.Duration

@RunWith(DeviceRunner::class)
class LogEventUploadTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val repository get() = PhoneDataFeatureManager2.getInstance().repository
    private var guid = ""
    private lateinit var server: BackendServer
    private val dao get() = LoggerAppDatabase.getDatabase(app).loggerDao()
    private val kept get() = runBlocking { dao.getCount() }

    /** A registered device on a working network: the upload needs the device's guid and a validated network. */
    @Before
    fun registeredDevice() {
        server = StandIn.start()
        guid = repository.deviceGuid
        if (PhoneDataFeatureManager2.getInstance().getGuid().isEmpty()) repository.deviceGuid = "device-log-test"
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) })
    }

    @After
    fun stop() {
        StandIn.stop(server)
        repository.deviceGuid = guid
    }

    /** As the app coming to the foreground starts the logger; its minute's upload timer starts again here, and sends what the start kept. */
    private fun foregroundLogger(): LogEventManager {
        val events = LogEventManager.instance
        events.startLoggerService()
        events.mLogEventUtils.startTimerUploadEventToService()
        // The start's request for an upload is taken, and the cycle that took it has read an empty table, before this test's
        // rows go in: a cycle running beside the inserts would send some of them early.
        StandIn.waitFor(5) { kept == 0 && events.mLogEventUtils.uploadRequests.isEmpty }
        Thread.sleep(500)
        return events
    }

    @Test
    fun theThirtiethKeptEventSendsTheBatchToTheServerAndItsRowsGo() {
        val events = foregroundLogger()
        runBlocking(Dispatchers.IO) { dao.deleteLoggerAll() }
        val before = server.records("events").size
        repeat(29) { n -> events.logEvent("film_open") { put("mid", n) } }
        assertTrue(StandIn.waitFor { kept == 29 })
        assertEquals(before, server.records("events").size)

        events.logEvent("film_open") { put("mid", 29) }
        assertTrue(StandIn.waitFor { kept == 0 })
        val batch = server.records("events").drop(before).single()
        assertEquals("gather/batch", batch.get("path").asString)
        assertTrue(batch.get("val").asString.isNotEmpty())
    }

    @Test
    fun leavingTheAppSendsTheKeptEvents() {
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup()
        try {
            val events = foregroundLogger()
            val before = server.records("events").size
            events.logEvent("film_open") { put("mid", 1) }
            assertTrue(StandIn.waitFor { kept > 0 })
            assertEquals(before, server.records("events").size)

            // The user leaves the app more than a minute after its last upload: the process lifecycle's
            // stop, once its last screen has paused.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1))
            splash.pause().stop()
            assertTrue(StandIn.waitFor { kept == 0 })
            assertTrue(server.records("events").size > before)
        } finally {
            splash.destroy()
        }
    }
}

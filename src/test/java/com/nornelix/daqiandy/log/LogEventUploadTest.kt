package com.nornelix.daqiandy.log

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.nornelix.daqiandy.DeviceRunner
import com.nornelix.daqiandy.StandIn
import com.nornelix.daqiandy.devicefeature.PhoneDataFeatureManager2
import com.nornelix.daqiandy.log.room.LoggerAppDatabase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

@RunWith(DeviceRunner::class)
class LogEventUploadTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun theThirtiethKeptEventSendsTheBatchToTheServerAndItsRowsGo() {
        val server = StandIn.start()
        // A registered device on a working network: the upload needs the device's guid and a validated network.
        val repository = PhoneDataFeatureManager2.getInstance().repository
        val guid = repository.deviceGuid
        if (PhoneDataFeatureManager2.getInstance().getGuid().isEmpty()) repository.deviceGuid = "device-log-test"
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) })
        try {
            val dao = LoggerAppDatabase.getDatabase(app).loggerDao()
            val events = LogEventManager.instance
            // As the app coming to the foreground starts it.
            events.startLoggerService()
            // An upload that the start (or an earlier test) asked for, or the minute timer's tick, would send kept rows early:
            // the timer waits until this test ends, and one row sent on the exit path lets the asked-for uploads pass first.
            events.mLogEventUtils.mTimerJob?.cancel()
            events.logEvent("app_exit") {}
            assertTrue(StandIn.waitFor { runBlocking { dao.getCount() } > 0 })
            events.uploadOnExit()
            // An earlier test's upload may still be waiting on its server (30 s) before this one runs.
            val passed = StandIn.waitFor(60) { runBlocking { dao.getCount() } == 0 && events.mLogEventUtils.uploadRequests.isEmpty }
            assertTrue("kept ${runBlocking { dao.getCount() }}, asked again ${!events.mLogEventUtils.uploadRequests.isEmpty}", passed)
            val before = server.records("events").size
            repeat(29) { n -> events.logEvent("film_open") { put("mid", n) } }
            assertTrue(StandIn.waitFor { runBlocking { dao.getCount() } == 29 })
            assertEquals(before, server.records("events").size)

            events.logEvent("film_open") { put("mid", 29) }
            assertTrue(StandIn.waitFor { runBlocking { dao.getCount() } == 0 })
            val batch = server.records("events").drop(before).single()
            assertEquals("gather/batch", batch.get("path").asString)
            assertTrue(batch.get("val").asString.isNotEmpty())
        } finally {
            server.stop()
            repository.deviceGuid = guid
            LogEventManager.instance.mLogEventUtils.resetUploadTimer()
        }
    }
}

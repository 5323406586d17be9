package app.startup2

import android.os.Looper
import android.os.SystemClock
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import com.nornelix.daqiandy.DeviceRunner
import org.robolectric.Shadows.shadowOf

@RunWith(DeviceRunner::class)
class StartupTrackerTest {
    @Test
    fun aStepIsTimedOnceBetweenItsStartAndItsFirstEnd() {
        StartupTracker.reset()
        StartupTracker.markStartup(SystemClock.elapsedRealtime())
        StartupTracker.startStep("splash")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        StartupTracker.endStep("splash", true)
        StartupTracker.endStep("splash", false)
        StartupTracker.endStep("never_started", true)

        val steps = StartupTracker.readColdStartSnapshot()!!.steps
        assertEquals(listOf(StartupStep("splash", 300, true)), steps)
    }
}

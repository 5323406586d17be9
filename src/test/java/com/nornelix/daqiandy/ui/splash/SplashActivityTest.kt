package com.nornelix.daqiandy.ui.splash

import com.nornelix.daqiandy.StandIn
import com.nornelix.daqiandy.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.robolectric.android.controller.ActivityController
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import com.nornelix.daqiandy.DeviceRunner
import org.robolectric.RuntimeEnvironment

@RunWith(DeviceRunner::class)
class SplashActivityTest {
    private val opened = ArrayList<ActivityController<*>>()

    /** Closes the screens that the test opened, so that they stop listening to the app's events. */
    @After
    fun close() = opened.reversed().forEach { it.destroy() }

    @Test
    fun skippingTheSplashOpensTheMainScreenWithItsFourTabs() {
        val server = StandIn.start()
        try {
            val app = RuntimeEnvironment.getApplication()
            val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).also { opened.add(it) }.setup().get()
            splash.binding.timeText.performClick()
            val next = StandIn.nextScreen()!!
            assertEquals(MainActivity::class.java.name, next.component!!.className)
            val main = Robolectric.buildActivity(MainActivity::class.java, next).also { opened.add(it) }.setup().get()
            assertEquals(4, main.binding.bottomNavigation.menu.size())
        } finally {
            server.stop()
        }
    }
}

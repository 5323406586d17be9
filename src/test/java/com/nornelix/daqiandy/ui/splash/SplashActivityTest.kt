package com.nornelix.daqiandy.ui.splash

import com.nornelix.daqiandy.StandIn
import com.nornelix.daqiandy.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import com.nornelix.daqiandy.DeviceRunner
import org.robolectric.RuntimeEnvironment

@RunWith(DeviceRunner::class)
class SplashActivityTest {
    @Test
    fun skippingTheSplashOpensTheMainScreenWithItsFourTabs() {
        val server = StandIn.start()
        try {
            val app = RuntimeEnvironment.getApplication()
            val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
            splash.binding.timeText.performClick()
            val next = StandIn.nextScreen()!!
            assertEquals(MainActivity::class.java.name, next.component!!.className)
            val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
            assertEquals(4, main.binding.bottomNavigation.menu.size())
        } finally {
            server.stop()
        }
    }
}

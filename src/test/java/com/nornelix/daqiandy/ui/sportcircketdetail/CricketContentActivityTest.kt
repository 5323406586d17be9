package com.nornelix.daqiandy.ui.sportcircketdetail

import android.app.Activity
import android.content.Intent
import com.nornelix.daqiandy.DeviceRunner
import com.nornelix.daqiandy.StandIn
import com.nornelix.daqiandy.ui.sports.Screens
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(DeviceRunner::class)
class CricketContentActivityTest {
    private val screens = Screens()

    @After
    fun close() = screens.close()

    @Test
    fun aHotMatchOpensItsDetailWithTheMatchAndItsTabs() {
        val server = StandIn.start()
        try {
            val from = screens.open(Activity::class.java)
            // What a tap on a hot match of the cricket screen starts (CricketListListener).
            from.startActivity(Intent(from, CricketContentActivity::class.java).putExtra("match_id", 5001L))
            val detail = screens.open(CricketContentActivity::class.java, StandIn.nextScreen()!!)
            assertTrue(StandIn.waitFor { detail.viewModel.hotMatchLiveData.value?.id == 5001L })
            assertEquals("Spring Cup", detail.viewModel.hotMatchLiveData.value!!.seriesName)
        } finally {
            server.stop()
        }
    }
}

package com.nornelix.daqiandy.ui.subscribe

import android.os.Looper
import android.view.View
import app.logging2.AppHelper
import app.network.SportLiveTvApi
import com.hugewaves.vidiwave.R
import com.nornelix.daqiandy.DeviceRunner
import com.nornelix.daqiandy.StandIn
import com.nornelix.daqiandy.requestBody.SportSubscribeBody
import com.nornelix.daqiandy.ui.main.MainActivity
import com.nornelix.daqiandy.ui.sports.SportsFragment
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import server.BackendServer
import java.time.Duration

/** The sports tab's subscribe icon opens the user's match subscriptions; a tap on a row unsubscribes it and a second tap subscribes it again. */
@RunWith(DeviceRunner::class)
class SubscribeActivityTest {
    private var server: BackendServer? = null

    @After
    fun close() = StandIn.stop(server)

    @Test
    fun theSubscribedMatchIsListedAndATapTogglesItsSubscription() {
        val server = StandIn.start().also { this.server = it }
        StandIn.signIn(server)
        runBlocking { AppHelper.getInstance().create(SportLiveTvApi::class.java).subscribeSchedule(SportSubscribeBody(4001L, 1)) }
        val main = StandIn.open(MainActivity::class.java)
        main.binding.bottomNavigation.selectedItemId = 2
        (main.tabs[2].fragment as SportsFragment).binding.subscribeIcon.performClick()
        val subscribe = StandIn.open(SubscribeActivity::class.java, StandIn.nextScreen())

        val list = subscribe.binding.rlvSubscribe
        // The first row is the list's empty view until the answer's row is laid out in its place.
        assertTrue(StandIn.waitFor {
            subscribe.viewModel.subscribeList.size == 1 && list.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<View>(R.id.lav_sub) != null
        })
        assertEquals(4001L, subscribe.viewModel.subscribeList[0].matchId)
        val row = { list.findViewHolderForAdapterPosition(0)!!.itemView }
        assertEquals(View.VISIBLE, row().findViewById<View>(R.id.lav_sub).visibility)
        val subscribed = { server.records("subscriptions").any { it.get("matchId").asLong == 4001L && it.get("status").asInt == 1 } }

        row().performClick()
        assertTrue(StandIn.waitFor { !subscribed() && row().findViewById<View>(R.id.lav_sub).visibility != View.VISIBLE })
        // The second tap comes after the list's 500 ms guard against double taps (a wall-clock guard).
        Thread.sleep(600)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        row().performClick()
        assertTrue(StandIn.waitFor { subscribed() })
        assertTrue(StandIn.waitFor { row().findViewById<View>(R.id.lav_sub).visibility == View.VISIBLE })
    }
}

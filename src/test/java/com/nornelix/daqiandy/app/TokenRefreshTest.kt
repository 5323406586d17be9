package com.nornelix.daqiandy.app

import app.store.UserSession
import com.nornelix.daqiandy.DeviceRunner
import com.nornelix.daqiandy.StandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/** The token check that the app runs five minutes after its first screen shows. */
@RunWith(DeviceRunner::class)
class TokenRefreshTest {
    @get:Rule
    val standIn = StandIn.Running()

    @After
    fun forgetRefresh() = UserSession.defaultStore.removeValueForKey("refresh_token")

    @Test
    fun theCheckRenewsTheSignedInUsersTokenAndKeepsThemSignedIn() {
        val old = StandIn.signIn(standIn.server).token
        // The countdown has run out: the next tick of the check's timer asks the server for a new token.
        TokenRefreshScheduler.instance.countdown = 0
        TokenRefreshScheduler.instance.scheduleRefreshTokenIfNeeded()

        assertTrue(StandIn.waitFor { UserSession.getCurrentUser()?.token.let { it != null && it != old } })
        assertEquals(UserSession.getCurrentUser()!!.token, standIn.server.records("sessions").single().get("token").asString)
    }
}

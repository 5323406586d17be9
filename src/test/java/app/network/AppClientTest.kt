package app.network

import app.store.HttpPrefs
import app.store.UserSession
import app.util.DeviceUtils
import com.hugewaves.vidiwave.R
import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.base.base.BaseViewModel
import com.nornelix.daqiandy.DeviceRunner
import com.nornelix.daqiandy.StandIn
import com.nornelix.daqiandy.requestBody.DeviceListBody
import com.nornelix.daqiandy.ui.debug.DebugActivity
import com.nornelix.daqiandy.ui.device.DeviceRepository
import com.nornelix.daqiandy.ui.login.LoginActivity
import com.nornelix.daqiandy.ui.setting.SettingRequests
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

/** The app's own HTTP client (its interceptors) against the backend stand-in, and its error handling. */
@RunWith(DeviceRunner::class)
class AppClientTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /** Puts back the key, server choice and user that the app kept before the stand-in was picked. */
    @After
    fun close() = StandIn.stop()

    @Test
    fun aSignedInRequestCarriesTheAppsParametersAndItsEncryptedAnswerParses() {
        val server = StandIn.start()
        try {
            // The sign-in's own answer comes encrypted and parses into the user.
            val user = StandIn.signIn(server)
            val answer = runBlocking { SettingRequests().submitAnalytics(hashMapOf("language" to "es")) }
            assertTrue(answer is Success)

            val sent = server.records("language").single()
            assertEquals("es", sent.get("language").asString)
            // Injected into the JSON body and the query, and kept whole through the signing.
            assertEquals(app.packageName, sent.get("packageName").asString)
            assertEquals("1", sent.get("clientType").asString)
            // The client headers (the device) tie the request to the user who signed in on it.
            assertEquals(user.uid.toString(), sent.get("owner").asString)
        } finally {
            server.stop()
        }
    }

    @Test
    fun aServerThatCannotBeReachedEndsInTheAppsOwnMessage() {
        StandIn.start().stop()
        val model = BaseViewModel()
        model.getGlobalSystemTime()
        assertTrue(StandIn.waitFor { model.toastStr.value != null })
        assertEquals(app.getString(R.string.http_error_type_fail), model.toastStr.value)
    }

    @Test
    fun aSignInTheServerNoLongerKnowsSignsTheUserOutAndOpensTheLogin() {
        val first = StandIn.start()
        StandIn.signIn(first)
        first.stop()
        // A server that has not seen that sign-in answers 401.
        val server = StandIn.start()
        try {
            val answer = runBlocking { DeviceRepository().getDeviceList(DeviceListBody(DeviceUtils.getUUID(app), app.packageName)) }
            assertEquals(401, (answer as ErrorResult).exception.code)
            assertNull(UserSession.getCurrentUser())
            assertEquals(LoginActivity::class.java.name, StandIn.nextScreen()!!.component!!.className)
        } finally {
            server.stop()
        }
    }

    @Test
    fun anAnswerThatTheStoredKeyCannotOpenMakesTheOpenScreenFetchTheKeyAgain() {
        val server = StandIn.start()
        val screen = StandIn.open(DebugActivity::class.java)
        val key = HttpPrefs.getServerSecurityKey()
        try {
            HttpPrefs.store.encode("server_security_key", "QUJDREVGR0g=")
            screen.viewModel.launch({ SettingRequests().fetchSettings() }, {}, {}, false, false)
            assertTrue(StandIn.waitFor { HttpPrefs.getServerSecurityKey() == key })
            assertTrue(runBlocking { SettingRequests().fetchSettings() } is Success)
        } finally {
            server.stop()
        }
    }
}

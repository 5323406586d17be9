package com.nornelix.daqiandy.ui.home

import android.app.Activity
import android.content.Intent
import app.store.HttpPrefs
import app.store.UserSession
import app.util.DeviceUtils
import com.nornelix.base.Success
import com.nornelix.base.bean.ServerUrlBean
import com.nornelix.base.bean.User
import com.nornelix.daqiandy.StandIn
import com.nornelix.daqiandy.app.AppDataManager
import com.nornelix.daqiandy.app.SecurityKeyFetcher
import com.nornelix.daqiandy.requestBody.GoogleLoginBody
import com.nornelix.daqiandy.ui.login.frg.LoginRepository
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import server.BackendServer

/** The backend stand-in, picked as the app's server, with its security key fetched as the server choice fetches it. */
object Backend {
    /** What the app kept before the test (its key, server choice and user), put back by [stop]. */
    private var before: Triple<String, Int, User?> = Triple("", -1, null)

    fun start(): BackendServer {
        before = Triple(HttpPrefs.securityKey(), AppDataManager.instance.pendingIndex.get(), UserSession.getCurrentUser())
        val server = StandIn.start()
        // The build stamps no version name into the manifest; the installed package carries the release's, as a store build does.
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionName = "2.1.3"
        val host = server.url.removePrefix("http://").trimEnd('/')
        // The server choice fetches the key only while no server is chosen.
        AppDataManager.instance.pendingIndex.set(-1)
        runBlocking { SecurityKeyFetcher.run(AppDataManager.instance, listOf(ServerUrlBean(host, host, 1, "http", host, "local", 3, host)), 0) }
        return server
    }

    private val opened = ArrayList<ActivityController<*>>()

    /** Opens a screen with [intent] (a plain one, as the screen that opens another, when none), closed again by [stop]. */
    fun <T : Activity> open(type: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(type, intent).also { opened.add(it) }.setup().get()

    /** Closes the screens opened, stops the server and puts back what the app kept before, as the app keeps it past a test. */
    fun stop(server: BackendServer) {
        opened.reversed().forEach { it.destroy() }
        opened.clear()
        server.stop()
        HttpPrefs.store.encode("server_security_key", before.first)
        AppDataManager.instance.pendingIndex.set(before.second)
        before.third?.let { UserSession.saveUser(it) } ?: UserSession.clearUserData()
    }

    /** Signs in through the sign-in service's login, as the login screen does, and keeps the user. */
    fun signIn(idToken: String): User {
        val app = RuntimeEnvironment.getApplication()
        val body = GoogleLoginBody("google", DeviceUtils.getUUID(app), "test", "test", idToken, app.packageName, 1, null, null, null, null, guid = null)
        val user = (runBlocking { LoginRepository().googleLogin(body) } as Success<User>).data
        UserSession.saveUser(user)
        return user
    }
}

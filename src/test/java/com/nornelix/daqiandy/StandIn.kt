package com.nornelix.daqiandy

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import com.google.gson.Gson
import app.logging2.AppHelper
import app.network.FilmService
import app.store.HttpPrefs
import app.store.UserSession
import com.nornelix.base.bean.ServerUrlBean
import com.nornelix.base.bean.User
import com.nornelix.daqiandy.app.SecurityKeyFetcher
import com.nornelix.daqiandy.app.TokenRefreshScheduler
import com.nornelix.daqiandy.requestBody.EmailLoginBody
import com.nornelix.daqiandy.requestBody.SendEmailCodeBody
import kotlinx.coroutines.runBlocking
import com.nornelix.daqiandy.app.AppDataManager
import com.nornelix.daqiandy.app.ApplicationLifecycleController
import com.nornelix.daqiandy.ui.main.MainActivity
import com.nornelix.daqiandy.ui.mine.MineFragment
import com.nornelix.daqiandy.ui.setting.SettingActivity
import com.nornelix.daqiandy.ui.splash.SplashActivity
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertTrue
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import server.BackendServer
import java.time.Duration

/**
 * The backend stand-in, picked as the app's server the way the server choice does (what
 * ServerUrlCache keeps, then AppDataManager's base URL), the screens a test opens, and a wait for
 * what the app does next. [stop] closes the screens and puts back what the app kept before [pick]:
 * the app's singletons and stores outlive each test's application.
 */
object StandIn {
    /** What the app kept before the test (its key, server choice and user), put back by [stop]. */
    private var before: Triple<String, Int, User?>? = null
    private val opened = ArrayList<ActivityController<*>>()
    /** The servers picked since the last [stop]. */
    private val picked = ArrayList<BackendServer>()

    fun start(startUp: Boolean = false): BackendServer = pick(BackendServer.start(), startUp)

    /**
     * Picks [server] as the app's server; with [startUp], only as the server choice and key that an earlier
     * run kept, leaving the app's own start-up (its server check, key and config) to run on it as in a new process.
     */
    fun pick(server: BackendServer, startUp: Boolean = false): BackendServer {
        val app: Application = RuntimeEnvironment.getApplication()
        remember()
        picked.add(server)
        // The build stamps no version name into the manifest; the installed package carries the release's, as a store build does.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionName = "2.1.3"
        val host = server.url.removePrefix("http://").trimEnd('/')
        val bean = ServerUrlBean(host, host, 1, "http", host, "local", 3, host)
        MMKV.mmkvWithID("ServerConfig", MMKV.MULTI_PROCESS_MODE).encode("domain_selected_save_key_v1" + 0, Gson().toJson(bean))
        AppDataManager.saveBaseUrlConfig(bean)
        // As after the app's own server check: the server's security key is fetched and kept (the
        // manager outlives each test's application, so its choice starts open again).
        AppDataManager.instance.pendingIndex.set(-1)
        runBlocking { SecurityKeyFetcher.run(AppDataManager.instance, listOf(bean), 0) }
        if (startUp) {
            // A new process has chosen no server yet, and its lifecycle controller (which outlives each
            // test's application too) has not started yet, so the app's first start runs its start-up again.
            AppDataManager.instance.pendingIndex.set(-1)
            val controller = ApplicationLifecycleController.instance
            for ((name, value) in listOf("firstStart" to true, "startCount" to 0L))
                controller.javaClass.getDeclaredField(name).apply { isAccessible = true }.set(controller, value)
        }
        return server
    }

    /** Opens a screen with [intent] (a plain one, as the screen that opens another, when none), closed again by [stop]. */
    fun <T : Activity> open(type: Class<T>, intent: Intent? = null, prepare: (T) -> Unit = {}): T =
        Robolectric.buildActivity(type, intent).also { opened.add(it); prepare(it.get()) }.setup().get()

    /** The controller of [screen], opened by [open]: to take it through the system's pause and resume, say. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Activity> controllerOf(screen: T): ActivityController<T> = opened.first { it.get() === screen } as ActivityController<T>

    /**
     * Closes the screens opened in this test, stops [server] and puts back what the app kept before
     * it was picked. A screen that fails to close fails the test once the rest is closed and put back.
     */
    fun stop(server: BackendServer? = null) {
        val failure = runCatching { closeScreens() }.exceptionOrNull()
        // The token check's once-a-second timer (started by the first screen shown) outlives each test's
        // application; stopped and its countdown started again, as in a new process, so it never fires in a later test.
        TokenRefreshScheduler.instance.run { timer?.cancel(); timer = null; countdown = resetSeconds }
        server?.stop()
        picked.clear()
        before?.let { (key, index, user) ->
            HttpPrefs.store.encode("server_security_key", key)
            AppDataManager.instance.pendingIndex.set(index)
            user?.let { UserSession.saveUser(it) } ?: UserSession.clearUserData()
        }
        before = null
        failure?.let { throw it }
    }

    /** Closes the screens opened in this test so far (before a new start, say); one that fails to close fails once all are closed. */
    fun closeScreens() {
        val app: Application = RuntimeEnvironment.getApplication()
        // Screens left by an earlier test that did not stop belong to its application, which is gone.
        val failures = opened.reversed().filter { it.get().application === app }.mapNotNull { runCatching { it.destroy() }.exceptionOrNull() }
        opened.clear()
        failures.firstOrNull()?.let { throw it }
    }

    /** Notes, once a test, the key, server choice and user that the app keeps, for [stop] to put back. */
    private fun remember() {
        MMKV.initialize(RuntimeEnvironment.getApplication())
        if (before == null) before = Triple(HttpPrefs.securityKey(), AppDataManager.instance.pendingIndex.get(), UserSession.getCurrentUser())
    }

    /** Keeps user [uid] signed in without a server, as a sign-in leaves it; [stop] puts back the user before. */
    fun signInAs(uid: Long, token: String = "token-0123456789abcdef"): User {
        remember()
        return User(isAdmin = false, level = 0, nickname = "n", signature = "", status = 0, token = token, uid = uid, userImg = null,
            contentLang = null, fansCount = null, followedCount = null, mobile = null, isRegister = null, userInfoIsInitialized = null,
            email = null, age = null, vipInfos = null, userPrivacyLockStatus = null, rating = null, expireDays = null, registerTime = null,
            hasOpenedVip = null).also { UserSession.saveUser(it) }
    }

    /** Signs in by e-mail through the app's own client, with the code the stand-in sent, as the login screen does. */
    fun signIn(server: BackendServer, email: String = "viewer@example.com"): User = runBlocking {
        val api = AppHelper.getInstance().create(FilmService::class.java)
        api.sendEmailLoginCode(SendEmailCodeBody(null, "", 1, null, email, "", ""))
        api.loginForEmail(EmailLoginBody(sentCode(server, email), null, channel = null, packageName = "", channelName = "", countryCode = null, version = null, email = email, guid = null, trustDevice = null))
            .data!!.also { UserSession.saveUser(it) }
    }

    /** The newest login code that [server] sent to [to]. */
    fun sentCode(server: BackendServer, to: String): String =
        server.records("codes").last { it.get("to").asString == to }.get("code").asString

    /**
     * The stand-in of each test of a class, as a JUnit rule: started and picked before the test and
     * [stop]ped after it ([startUp]: see [pick]); [fresh] (a new device's state, say) runs after the start and after the stop.
     */
    class Running(private val startUp: Boolean = false, private val fresh: () -> Unit = {}) : ExternalResource() {
        lateinit var server: BackendServer

        constructor(fresh: () -> Unit) : this(false, fresh)

        override fun before() {
            server = start(startUp)
            fresh()
        }

        override fun after() {
            try {
                stop(server)
            } finally {
                fresh()
            }
        }
    }

    /**
     * Lets app time pass (up to [seconds]) until [done] holds; the app's loads run on their own threads. App time
     * goes on once the stand-in has answered what the app asked, so that a busy machine slows a wait and does not cut it short.
     */
    fun waitFor(seconds: Int = 20, done: () -> Boolean): Boolean {
        repeat(seconds * 10) {
            if (done()) return true
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(100)
            var waited = 0
            while (picked.any { it.answering.get() > 0 } && waited++ < 100) Thread.sleep(20)
        }
        return done()
    }

    /** The next screen the app starts, within [seconds] of app time. */
    fun nextScreen(seconds: Int = 30): Intent? {
        val app: Application = RuntimeEnvironment.getApplication()
        var next: Intent? = null
        waitFor(seconds) { next = shadowOf(app).nextStartedActivity; next != null }
        return next
    }

    /** The next screen of [type] that the app starts, past the sign-in screen that a signed-out request may start on the way. */
    fun next(type: Class<*>): Intent =
        generateSequence { nextScreen() }.firstOrNull { it.component?.className == type.name } ?: throw AssertionError("no ${type.simpleName} started")

    /**
     * Settings, reached from the launcher as a user goes: the splash, the main screen, the Me tab (once it shows and
     * [ready] holds) and its gear.
     */
    fun settingsFromTheLauncher(ready: () -> Boolean = { true }): SettingActivity {
        val app = RuntimeEnvironment.getApplication()
        open(SplashActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        val main = open(MainActivity::class.java, next(MainActivity::class.java))
        val nav = main.binding.bottomNavigation
        nav.findViewById<View>(nav.menu.getItem(3).itemId).performClick()
        val mine = main.tabs[3].fragment as MineFragment
        assertTrue(waitFor { mine.isResumed && ready() })
        mine.binding.ivSetting.performClick()
        return open(SettingActivity::class.java, next(SettingActivity::class.java))
    }

    /**
     * Closes and forgets the app's Room database, which outlives each test's application (and its
     * files): the next test's app makes its own, as a new process would. For `Running(::forgetDatabase)`.
     */
    fun forgetDatabase() {
        val field = com.nornelix.daqiandy.room.AppDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }
        (field.get(null) as com.nornelix.daqiandy.room.AppDatabase?)?.close()
        field.set(null, null)
    }
}

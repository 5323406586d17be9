package com.nornelix.daqiandy.ui.videofeature

import android.os.Looper
import app.logging2.AppHelper
import app.store.HttpPrefs
import app.store.UserSession
import com.nornelix.base.bean.ServerUrlBean
import com.nornelix.base.bean.User
import com.nornelix.daqiandy.DeviceRunner
import com.nornelix.daqiandy.StandIn
import com.nornelix.daqiandy.app.AppDataManager
import com.nornelix.daqiandy.app.SecurityKeyFetcher
import com.nornelix.daqiandy.ui.main.MainActivity
import com.tencent.mmkv.MMKV
import java.time.Duration
import kotlinx.coroutines.runBlocking
import navigation.NavHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.BackendServer

/** A video feature (the stand-in's category 2008, short plays) opened from the main screen, and collected. */
@RunWith(DeviceRunner::class)
class VideoFeatureActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    /** The stand-in as the app's server, with the security key fetched the way the program does after picking it. */
    private fun startServer(): BackendServer = StandIn.start().also { server ->
        val host = server.url.removePrefix("http://").trimEnd('/')
        runBlocking { SecurityKeyFetcher.run(AppDataManager.instance, listOf(ServerUrlBean(host, host, 1, "http", host, "local", 3, host)), 0) }
    }

    /** The server choice and its key stay with this test: a later test's app starts without them, as a new app does. */
    @After
    fun forgetTheServer() {
        AppDataManager.instance.pendingIndex.set(-1)
        AppHelper.putStringValue(HttpPrefs.store, "server_security_key", "")
    }

    @Test
    fun aFeatureListsItsFilmsAndIsCollected() {
        val server = startServer()
        try {
            MMKV.initialize(app)
            UserSession.saveUser(User(isAdmin = false, level = 0, nickname = "n", signature = "", status = 0, token = "token-41",
                uid = 100000000041, userImg = null, contentLang = null, fansCount = null, followedCount = null, mobile = null,
                isRegister = null, userInfoIsInitialized = null, email = null, age = null, vipInfos = null, userPrivacyLockStatus = null,
                rating = null, expireDays = null, registerTime = null, hasOpenedVip = null))
            val main = Robolectric.buildActivity(MainActivity::class.java).create()
            NavHelper.openVideoFeature(main.get(), 2008L)
            val next = StandIn.nextScreen()!!
            main.destroy()
            val controller = Robolectric.buildActivity(VideoFeatureActivity::class.java, next).setup()
            val feature = controller.get()
            assertTrue(StandIn.waitFor { feature.adapter.data.isNotEmpty() })
            assertEquals(1, feature.adapter.data.size)
            // The category's name comes in its own answer, which may come after the list's.
            assertTrue(StandIn.waitFor { feature.viewModel.category != null })
            assertEquals("Short plays", feature.viewModel.category?.name)

            // The page's own check of the collected state answers first, so that it cannot undo the tap.
            assertTrue(StandIn.waitFor { feature.viewModel.collectionStatusLiveData.value != null })
            feature.binding.titleLayout.collectLayout.performClick()
            assertTrue(StandIn.waitFor { server.records("favorites").any { it.get("targetId").asLong == 2008L } })
            assertTrue(StandIn.waitFor { feature.viewModel.collectionStatus == 1 })
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            feature.binding.titleLayout.collectLayout.performClick()
            assertTrue(StandIn.waitFor { server.records("favorites").none { it.get("targetId").asLong == 2008L } })
            controller.pause().stop().destroy()
        } finally {
            server.stop()
        }
    }
}

package com.nornelix.daqiandy.ui.shortplaymore

import android.content.Intent
import app.logging2.AppHelper
import app.store.HttpPrefs
import com.nornelix.base.bean.ServerUrlBean
import com.nornelix.daqiandy.DeviceRunner
import com.nornelix.daqiandy.StandIn
import com.nornelix.daqiandy.app.AppDataManager
import com.nornelix.daqiandy.app.SecurityKeyFetcher
import com.nornelix.daqiandy.bean.CategoryContentBean
import com.nornelix.daqiandy.ui.shortplay.ShortVideoPlayActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import server.BackendServer

@RunWith(DeviceRunner::class)
class ShortPlayMoreActivityTest {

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
    fun moreShortPlaysListTheOthersAndOpenOne() {
        val server = startServer()
        try {
            // As the short play 1012 opens more short plays after its last episode.
            val app = RuntimeEnvironment.getApplication()
            val controller = Robolectric.buildActivity(ShortPlayMoreActivity::class.java,
                Intent(app, ShortPlayMoreActivity::class.java).putExtra("film_id", 1012L)).setup()
            val more = controller.get()
            assertTrue(StandIn.waitFor { more.adapter!!.data.isNotEmpty() })
            assertEquals(listOf("1013"), more.adapter!!.data.map { (it as CategoryContentBean).redirectId })
            more.binding.shortsList.measure(0, 0); more.binding.shortsList.layout(0, 0, 1080, 2000)
            more.binding.shortsList.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
            val next = StandIn.nextScreen()!!
            assertEquals(ShortVideoPlayActivity::class.java.name, next.component!!.className)
            assertEquals(1013L, next.getLongExtra("film_id", 0))
            controller.pause().stop().destroy()
        } finally {
            server.stop()
        }
    }
}

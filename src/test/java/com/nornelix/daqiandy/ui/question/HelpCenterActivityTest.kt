package com.nornelix.daqiandy.ui.question

import com.hugewaves.vidiwave.R
import com.nornelix.daqiandy.DeviceRunner
import com.nornelix.daqiandy.StandIn
import com.nornelix.daqiandy.app.AppDataManager
import com.nornelix.daqiandy.config.ConfigKeys
import com.nornelix.daqiandy.ui.mine.MineTab
import com.nornelix.daqiandy.ui.setting.SettingActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(DeviceRunner::class)
class HelpCenterActivityTest {
    @get:Rule
    val standIn = MineTab.standIn()
    private val server get() = standIn.server
    private lateinit var config: Map<String, *>

    @Before
    fun start() {
        config = ConfigKeys.mmkv.all.toMap()
        // The start-up config that the app loads once a server answers.
        runBlocking { AppDataManager.instance.loadStartUpData() }
    }

    @After
    fun stop() {
        ConfigKeys.mmkv.clearAll()
        config.forEach { (key, value) ->
            when (value) {
                is String -> ConfigKeys.mmkv.encode(key, value)
                is Int -> ConfigKeys.mmkv.encode(key, value)
                is Long -> ConfigKeys.mmkv.encode(key, value)
                is Boolean -> ConfigKeys.mmkv.encode(key, value)
                is Float -> ConfigKeys.mmkv.encode(key, value)
            }
        }
    }

    @Test
    fun settingsHelpEntryOpensTheServersHelpPageInTheAppsLanguage() {
        val tab = MineTab()
        tab.signIn(server, "5550100")
        tab.click(tab.mine.binding.ivSetting)
        val settings = StandIn.open(SettingActivity::class.java, StandIn.nextScreen()!!)
        tab.click(settings.binding.sitQuestion)
        val next = StandIn.nextScreen()!!
        assertEquals(next.toString() + next.extras, HelpCenterActivity::class.java.name, next.component!!.className)
        val help = StandIn.open(HelpCenterActivity::class.java, next)
        // data.json's "qa" item: h5/#locale/help, on the picked server's H5 address.
        val url = shadowOf(help.binding.wvWebView).lastLoadedUrl
        assertTrue(url, url.startsWith(server.url + "h5/en-US/help?"))
        assertEquals(help.getString(R.string.setting_help_center), help.binding.tvWebTitle.text.toString())
    }
}

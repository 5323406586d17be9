package com.nornelix.daqiandy.widgets

import app.store.HttpPrefs
import com.nornelix.daqiandy.DeviceRunner
import com.nornelix.daqiandy.StandIn
import com.nornelix.daqiandy.config.ServerUrlCache
import com.nornelix.daqiandy.ui.mine.MineTab
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(DeviceRunner::class)
class ServerSwitchDialogFragmentTest {
    @get:Rule
    val standIn = MineTab.standIn()

    @Test
    fun okKeepsTheChosenServerForTheApp() {
        val tab = MineTab()
        val settings = tab.settings()
        tab.click(settings.binding.llChangeBaseUrl)
        val dialog = tab.shownIn<ServerSwitchDialogFragment>(settings, "BuildConfigDialogFragment")
        val spinner = dialog.binding.spinnerServer
        // The servers that the app knows, the one in use (the stand-in) picked.
        val servers = (0 until spinner.count).map { spinner.adapter.getItem(it).toString() }
        assertEquals("local " + standIn.server.url, servers[spinner.selectedItemPosition])

        spinner.setSelection(servers.indexOf("PRO https://api.pro.example/"))
        tab.click(dialog.binding.ok)
        assertEquals("api.pro.example", ServerUrlCache.getCurrentServer().apiDomain)
        assertEquals("https://api.pro.example/", HttpPrefs.prefs.decodeString("BaseUrl", ""))
        assertFalse(dialog.isAdded)
    }
}

package com.nornelix.daqiandy.ui.question

import android.content.Intent
import android.net.Uri
import app.store.HttpPrefs
import com.hugewaves.vidiwave.R
import com.nornelix.daqiandy.DeviceRunner
import com.nornelix.daqiandy.StandIn
import com.nornelix.daqiandy.ui.mine.MineTab
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(DeviceRunner::class)
class HelpCenterActivityTest {
    @get:Rule
    val standIn = StandIn.Running(startUp = true) { MineTab.forgetAccounts() }
    private val server get() = standIn.server

    /** The help page's address comes from the config that the app's own start-up loads, with nothing loaded by the test. */
    @Test
    fun settingsHelpEntryOpensTheServersHelpPageInTheAppsLanguageAfterTheAppsOwnStart() {
        StandIn.settingsFromTheLauncher().binding.sitQuestion.performClick()
        val help = StandIn.open(HelpCenterActivity::class.java, StandIn.next(HelpCenterActivity::class.java))
        // data.json's "qa" item: h5/#locale/help, on the picked server's H5 address, in the language the start-up took.
        val url = shadowOf(help.binding.wvWebView).lastLoadedUrl
        assertTrue(url, url.startsWith(server.url + "h5/" + HttpPrefs.getLanguage()!!.value + "/help?"))
        assertEquals(help.getString(R.string.setting_help_center), help.binding.tvWebTitle.text.toString())
    }

    /** A link that names the page in its query, with no address extra: the server's page loads, another site's does not. */
    @Test
    fun aHelpLinkOpensTheServersPageButNoOtherSites() {
        fun opened(page: String) = shadowOf(StandIn.open(HelpCenterActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), HelpCenterActivity::class.java).setData(Uri.parse("vidiwave://help?url=" + Uri.encode(page)))).binding.wvWebView).lastLoadedUrl
        assertEquals(server.url + "h5/en/help", opened(server.url + "h5/en/help"))
        assertNull(opened("https://example.com/help"))
    }
}

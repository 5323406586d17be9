package com.nornelix.daqiandy.ui.setting

import android.content.Intent
import android.net.Uri
import android.view.View
import com.nornelix.daqiandy.DeviceRunner
import com.nornelix.daqiandy.StandIn
import com.nornelix.daqiandy.config.ConfigKeys
import com.nornelix.daqiandy.config.NetConfigCache
import com.nornelix.daqiandy.ui.mine.MineTab
import com.nornelix.daqiandy.ui.update.UpdateDialogFragment
import com.nornelix.daqiandy.ui.web.WebViewActivity
import com.tencent.mmkv.MMKV
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import java.net.URL

/** The settings rows that show what the server gives (the version check, the agreements) and those that the build's region leaves out. */
@RunWith(DeviceRunner::class)
class SettingRowsTest {
    @get:Rule
    val standIn = MineTab.standIn()
    private val server get() = standIn.server
    private lateinit var tab: MineTab
    private val kept = ArrayList<Pair<MMKV, Map<String, *>>>()

    @Before
    fun start() {
        listOf(ConfigKeys.mmkv, NetConfigCache.cache).forEach { kept.add(it to it.all.toMap()) }
    }

    @After
    fun stop() {
        kept.forEach { (store, values) ->
            store.clearAll()
            values.forEach { (key, value) ->
                when (value) {
                    is String -> store.encode(key, value)
                    is Int -> store.encode(key, value)
                    is Long -> store.encode(key, value)
                    is Boolean -> store.encode(key, value)
                    is Float -> store.encode(key, value)
                }
            }
        }
    }

    private fun openSettings(): SettingActivity {
        tab = MineTab()
        tab.signIn(server, "5550100")
        return tab.settings()
    }

    @Test
    fun theUpdateRowOffersTheServersNewerVersion() {
        val settings = openSettings()
        assertTrue(StandIn.waitFor { settings.viewModel.version != null })
        tab.click(settings.binding.sitUpdate)
        val dialog = tab.shownIn<UpdateDialogFragment>(settings, "UpdateFragment")
        // data.json's version 9.9.0 (code 990) is newer than the installed build.
        assertEquals("Faster start and new live channels.", dialog.binding.tvContent.text.toString())
    }

    @Test
    fun theUserAgreementRowOpensTheServersAgreementPage() {
        // A new install keeps no agreement yet: the row loads it first.
        ConfigKeys.mmkv.removeValueForKey(ConfigKeys.agreementUserKey)
        val settings = openSettings()
        tab.click(settings.binding.sitAgreement)
        val next = StandIn.nextScreen()!!
        assertEquals(WebViewActivity::class.java.name, next.component!!.className)
        val url = next.getStringExtra("url_key")!!
        assertTrue(url, url.startsWith(server.url + "h5/agreement/user?"))
        assertEquals(server.url + "h5/agreement/user", ConfigKeys.getServiceAgreement()!!.value)
    }

    @Test
    fun theAgreementPageLoadsInTheWebScreenButALinkNamingAnotherSitesPageDoesNot() {
        val settings = openSettings()
        tab.click(settings.binding.sitAgreement)
        val page = StandIn.open(WebViewActivity::class.java, StandIn.next(WebViewActivity::class.java))
        val url = shadowOf(page.binding.wvWebView).lastLoadedUrl
        assertTrue(url, url.startsWith(server.url + "h5/agreement/user?"))
        // A link with another site's page in its query and no address extra shows the empty state instead.
        val other = StandIn.open(WebViewActivity::class.java, Intent(page, WebViewActivity::class.java).setData(Uri.parse("vidiwave://web?url=https://example.com/page")))
        assertNull(shadowOf(other.binding.wvWebView).lastLoadedUrl)
        assertEquals(View.VISIBLE, other.binding.layoutErrorView.root.visibility)
    }

    @Test
    fun afterTheAppsOwnStartThePrivacyPolicyAndContactRowsOpenTheServersPages() {
        // A new install keeps no agreement yet: the app's own start loads it.
        ConfigKeys.mmkv.removeValueForKey(ConfigKeys.agreementSecrecyKey)
        StandIn.pick(server, startUp = true)
        val settings = StandIn.settingsFromTheLauncher { ConfigKeys.getPrivacyAgreement() != null }
        // The privacy policy that the start loaded: a page of this server, which serves it.
        settings.binding.sitPrivacyPolicy.performClick()
        val privacy = StandIn.next(WebViewActivity::class.java).getStringExtra("url_key")!!
        assertTrue(privacy, privacy.startsWith(server.url + "h5/agreement/privacy?"))
        assertTrue(URL(privacy).readText().contains("<h1>Privacy policy</h1>"))
        // Contact us: data.json's contact page, on this server, opened in the browser.
        settings.binding.contactUs.performClick()
        val contact = StandIn.nextScreen()!!
        assertEquals(Intent.ACTION_VIEW, contact.action)
        assertTrue(contact.dataString, contact.dataString!!.startsWith(server.url + "h5/contact?key_info="))
        assertTrue(URL(contact.dataString).readText().contains("<h1>Contact us</h1>"))
    }

    @Test
    fun theBrazilianBuildsSettingsOfferNoContentLanguageNorTheTvDownload() {
        // The manifest's channel, BRGoogle15, is one of the Brazilian ones.
        val settings = openSettings()
        assertTrue(settings.binding.sitPrivacyPolicy.isShown)
        assertFalse(settings.binding.sitPreferenceLanguage.isShown)
        assertFalse(settings.binding.downloadAppForTv.isShown)
    }
}

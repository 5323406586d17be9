package com.nornelix.daqiandy.ui.question

import android.content.Intent
import android.view.View
import app.store.HttpPrefs
import com.hugewaves.vidiwave.R
import com.nornelix.daqiandy.DeviceRunner
import com.nornelix.daqiandy.StandIn
import com.nornelix.daqiandy.ui.main.MainActivity
import com.nornelix.daqiandy.ui.mine.MineFragment
import com.nornelix.daqiandy.ui.mine.MineTab
import com.nornelix.daqiandy.ui.setting.SettingActivity
import com.nornelix.daqiandy.ui.splash.SplashActivity
import org.junit.Assert.assertEquals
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

    /** The next screen of [type] that the app starts, past the sign-in screen that a signed-out request may start on the way. */
    private fun next(type: Class<*>): Intent =
        generateSequence { StandIn.nextScreen() }.firstOrNull { it.component?.className == type.name } ?: throw AssertionError("no ${type.simpleName} started")

    /** The help page's address comes from the config that the app's own start-up loads, with nothing loaded by the test. */
    @Test
    fun settingsHelpEntryOpensTheServersHelpPageInTheAppsLanguageAfterTheAppsOwnStart() {
        val app = RuntimeEnvironment.getApplication()
        StandIn.open(SplashActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        val main = StandIn.open(MainActivity::class.java, next(MainActivity::class.java))
        val nav = main.binding.bottomNavigation
        nav.findViewById<View>(nav.menu.getItem(3).itemId).performClick()
        val mine = main.tabs[3].fragment as MineFragment
        assertTrue(StandIn.waitFor { mine.isResumed })
        mine.binding.ivSetting.performClick()
        val settings = StandIn.open(SettingActivity::class.java, next(SettingActivity::class.java))
        settings.binding.sitQuestion.performClick()
        val help = StandIn.open(HelpCenterActivity::class.java, next(HelpCenterActivity::class.java))
        // data.json's "qa" item: h5/#locale/help, on the picked server's H5 address, in the language the start-up took.
        val url = shadowOf(help.binding.wvWebView).lastLoadedUrl
        assertTrue(url, url.startsWith(server.url + "h5/" + HttpPrefs.getLanguage()!!.value + "/help?"))
        assertEquals(help.getString(R.string.setting_help_center), help.binding.tvWebTitle.text.toString())
    }
}

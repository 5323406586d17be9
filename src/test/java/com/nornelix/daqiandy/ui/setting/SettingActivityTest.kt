package com.nornelix.daqiandy.ui.setting

import app.store.UserSession
import com.hugewaves.vidiwave.R
import com.nornelix.daqiandy.DeviceRunner
import com.nornelix.daqiandy.StandIn
import com.nornelix.daqiandy.ui.mine.MineTab
import com.nornelix.daqiandy.ui.logoff.LogOffActivity
import com.nornelix.daqiandy.ui.logoff.LogOffConfirmActivity
import com.nornelix.daqiandy.ui.main.MainActivity
import app.store.HttpPrefs
import app.ui.select.BottomSelectListFragment
import com.nornelix.daqiandy.widgets.ConfirmDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import java.io.File

@RunWith(DeviceRunner::class)
class SettingActivityTest {
    @get:Rule
    val standIn = MineTab.standIn()
    private val server get() = standIn.server

    @Test
    fun settingsShowThePhoneAccountAndTheCacheSizeClearTheCacheAndSignOut() {
        val tab = MineTab()
        tab.signIn(server, "5550100")
        val settings = tab.settings()
        assertTrue(settings.binding.tvLogout.isShown)
        // Signed in with a phone number and its code.
        val phone = settings.getString(R.string.login_Method, settings.getString(R.string.phone))
        assertTrue(StandIn.waitFor { settings.binding.tvLoginType.text.toString() == phone })

        val cached = File(settings.cacheDir, "pictures/cover.jpg").apply { parentFile!!.mkdirs(); writeBytes(ByteArray(4096)) }
        // The clear-cache row shows the size of the cache beside its name.
        assertTrue(StandIn.waitFor { settings.binding.sitTrash.rightText.run { isShown && text.isNotEmpty() } })
        settings.binding.sitTrash.performClick()
        assertTrue(StandIn.waitFor { !cached.exists() })

        settings.binding.tvLogout.performClick()
        StandIn.waitFor(1) { false }
        val confirm = settings.supportFragmentManager.findFragmentByTag("ConfirmDialogFragment") as ConfirmDialogFragment
        confirm.binding.tvConfirm.performClick()
        assertTrue(StandIn.waitFor { UserSession.getCurrentUser() == null })
        assertTrue(server.records("sessions").isEmpty())
        assertTrue(StandIn.waitFor { tab.mine.binding.llUnLoginView.isShown })
    }

    @Test
    fun aLanguagePickedInSettingsIsSentAndTheAppStartsAgainInIt() {
        val tab = MineTab()
        tab.signIn(server, "5550100")
        val settings = tab.settings()
        tab.click(settings.binding.sitLanguage)
        val sheet = tab.shownIn<BottomSelectListFragment>(settings, "BottomSelectListFragment")
        // data.json's languages: English, Español, Hindi.
        tab.clickRow(sheet.binding.list, 1)
        assertTrue(StandIn.waitFor { HttpPrefs.getLanguage()?.value == "es" })
        assertEquals("es", server.records("language").last().get("language").asString)
        assertEquals(MainActivity::class.java.name, StandIn.nextScreen()!!.component!!.className)
        assertTrue(settings.isFinishing)
    }

    @Test
    fun aLanguagePickedSignedOutIsKeptAndTheAppStartsAgainInIt() {
        val tab = MineTab()
        val settings = tab.settings()
        tab.click(settings.binding.sitLanguage)
        tab.clickRow(tab.shownIn<BottomSelectListFragment>(settings, "BottomSelectListFragment").binding.list, 2)
        assertTrue(StandIn.waitFor { HttpPrefs.getLanguage()?.value == "hi" })
        assertEquals(MainActivity::class.java.name, StandIn.nextScreen()!!.component!!.className)
        assertTrue(settings.isFinishing)
    }

    @Test
    fun signingInFromTheOpenSettingsShowsTheAccountThere() {
        val tab = MineTab()
        val settings = tab.settings()
        tab.signIn(server, "5550100", settings, settings.binding.llUnLoginUser)
        assertTrue(StandIn.waitFor { settings.binding.tvLogout.isShown && !settings.binding.llUnLoginUser.isShown })
    }

    @Test
    fun closingTheAccountTakesTheCodeSentToItsNumber() {
        val tab = MineTab()
        tab.signIn(server, "5550100")
        val confirm = openLogOffConfirm(tab)
        tab.click(confirm.binding.tvCode)
        // data.json's account: area 1, number 5550100.
        assertTrue(StandIn.waitFor { server.records("codes").any { it.get("to").asString == "15550100" } })
        confirm.binding.codeInput.setText(StandIn.sentCode(server, "15550100"))
        tab.click(confirm.binding.tvLogOff)
        assertTrue(StandIn.waitFor { UserSession.getCurrentUser() == null })
        assertTrue(server.records("users").none { it.get("mobile")?.asString == "5550100" })
        assertTrue(StandIn.waitFor { confirm.isFinishing })
    }

    @Test
    fun anEmailAccountIsClosedWithItsOwnAddressAndNotWithAnother() {
        StandIn.signIn(server, "closing@example.com")
        val tab = MineTab()
        val confirm = openLogOffConfirm(tab)
        // An e-mail account confirms with its address, not with a code.
        confirm.binding.emailInput.setText("other@example.com")
        tab.click(confirm.binding.tvEmailLogOff)
        assertTrue(StandIn.waitFor { confirm.viewModel.toastStr.value == "This is not your email" })
        assertEquals("closing@example.com", UserSession.getCurrentUser()?.email)
        confirm.binding.emailInput.setText(" closing@example.com ")
        tab.click(confirm.binding.tvEmailLogOff)
        assertTrue(StandIn.waitFor { UserSession.getCurrentUser() == null })
        assertTrue(server.records("users").none { it.get("email")?.asString == "closing@example.com" })
        assertTrue(StandIn.waitFor { confirm.isFinishing })
    }

    /** Settings → close the account → its confirm screen, as the user taps through them from the mine tab. */
    private fun openLogOffConfirm(tab: MineTab): LogOffConfirmActivity {
        val settings = tab.settings()
        tab.click(settings.binding.sitLogOff)
        val logOff = StandIn.open(LogOffActivity::class.java, StandIn.nextScreen()!!)
        tab.click(logOff.binding.nextText)
        return StandIn.open(LogOffConfirmActivity::class.java, StandIn.nextScreen()!!)
    }
}

package com.nornelix.daqiandy.ui.parental

import android.view.View
import android.widget.CompoundButton
import com.nornelix.daqiandy.DeviceRunner
import com.nornelix.daqiandy.StandIn
import com.nornelix.daqiandy.ui.mine.MineTab
import com.nornelix.daqiandy.ui.setting.ParentalPasswordDialog
import com.nornelix.daqiandy.ui.setting.SettingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(DeviceRunner::class)
class ParentalControlActivityTest {
    @get:Rule
    val standIn = MineTab.standIn()
    private val server get() = standIn.server

    private fun serverUser() = server.records("users").first { it.get("mobile")?.asString == "5550100" }

    /** A finger's tap on a switch (the app acts only on a pressed switch). */
    private fun tap(tab: MineTab, switch: CompoundButton) {
        switch.isPressed = true
        switch.performClick()
        switch.isPressed = false
        StandIn.waitFor(1) { false }
    }

    @Test
    fun aPinSetWithARatingInSettingsIsAskedForToTurnParentalControlOff() {
        val tab = MineTab()
        tab.signIn(server, "5550100")
        tab.click(tab.mine.binding.ivSetting)
        val settingsScreen = StandIn.nextScreen()!!
        val settings = StandIn.open(SettingActivity::class.java, settingsScreen)
        assertFalse(settings.binding.switchParentalControls.isChecked)

        tap(tab, settings.binding.switchParentalControls)
        val parental = StandIn.open(ParentalControlActivity::class.java, StandIn.nextScreen()!!)
        tab.clickRow(parental.binding.recyclerView, 1)
        tab.click(parental.binding.parentalSettingText)
        val create = tab.shownIn<ParentalPasswordDialog>(parental, "ParentalControlsPassword")
        create.binding.passwordInput.setText("1234")
        create.binding.passwordInput.setText("1234")
        assertTrue(StandIn.waitFor { parental.isFinishing })
        val privacy = serverUser().getAsJsonObject("privacy")
        assertEquals("1234", privacy.get("password").asString)
        assertEquals(parental.adapter.data[1].rating, privacy.get("rating").asInt)

        // Settings show the lock on; turning it off takes that PIN only.
        val again = StandIn.open(SettingActivity::class.java, settingsScreen)
        assertTrue(StandIn.waitFor { again.binding.switchParentalControls.isChecked })
        tap(tab, again.binding.switchParentalControls)
        val check = tab.shownIn<ParentalPasswordDialog>(again, "ParentalControlsPassword")
        check.binding.passwordInput.setText("0000")
        assertEquals(View.VISIBLE, check.binding.tipError.visibility)
        assertEquals(1, serverUser().get("userPrivacyLockStatus").asInt)
        check.binding.passwordInput.setText("1234")
        assertTrue(StandIn.waitFor { serverUser().get("userPrivacyLockStatus").asInt == 0 })
        assertFalse(again.binding.switchParentalControls.isChecked)
    }
}

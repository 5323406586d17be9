package com.nornelix.daqiandy.ui.usermessage

import app.store.UserSession
import com.nornelix.daqiandy.DeviceRunner
import com.nornelix.daqiandy.StandIn
import com.nornelix.daqiandy.ui.mine.MineTab
import com.nornelix.daqiandy.ui.usermessageComplete.UserMessageCompleteActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import com.hugewaves.vidiwave.R
import dialog.GenderPickerDialog
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import android.content.Intent

@RunWith(DeviceRunner::class)
class UserMessageActivityTest {
    @get:Rule
    val standIn = MineTab.standIn()
    private val server get() = standIn.server

    private fun serverUser(mobile: String) = server.records("users").first { it.get("mobile")?.asString == mobile }

    @Test
    fun aNewAccountCompletesItsUserInfoAndThenEditsItsProfile() {
        val tab = MineTab()
        tab.signIn(server, "5550177")
        val next = StandIn.nextScreen()!!
        assertEquals(UserMessageCompleteActivity::class.java.name, next.component!!.className)
        val complete = StandIn.open(UserMessageCompleteActivity::class.java, next)
        complete.binding.etName.setText("Reader")
        complete.binding.etAge.setText("30")
        // The gender row opens the picker; the pick shows in the row and goes with the form.
        tab.click(complete.binding.tvGender)
        tab.shownIn<GenderPickerDialog>(complete, "gender1").binding.womenLayout.performClick()
        assertEquals(complete.getString(R.string.gender_women), complete.binding.tvGender.text.toString())
        tab.click(complete.binding.tvConfirm)
        StandIn.waitFor { serverUser("5550177").get("userInfoIsInitialized").asInt == 1 }
        assertEquals("Reader", serverUser("5550177").get("nickname").asString)
        assertEquals(2, serverUser("5550177").get("gender").asInt)
        assertEquals(1, UserSession.getCurrentUser()!!.userInfoIsInitialized)

        tab.click(tab.mine.binding.layoutUserInfo)
        val profile = StandIn.open(UserMessageActivity::class.java, StandIn.nextScreen()!!)
        tab.click(profile.binding.llUpdate)
        profile.binding.edNickName.setText("Reader Two")
        tab.click(profile.binding.tvSave)
        StandIn.waitFor { serverUser("5550177").get("nickname").asString == "Reader Two" }
        assertEquals("Reader Two", serverUser("5550177").get("nickname").asString)
    }

    @Test
    fun aProfileWithNoPictureAndAnEmptyNameOpensWithNoLetter() {
        UserSession.saveUser(StandIn.signInAs(100000000001L).also { it.nickname = "" })
        val app = RuntimeEnvironment.getApplication()
        val profile = StandIn.open(UserMessageActivity::class.java, Intent(app, UserMessageActivity::class.java))
        assertEquals("", profile.binding.tvHeadDefault.text.toString())
    }

    @Test
    fun savingAProfileWithNothingFilledInKeepsTheProfileOpen() {
        UserSession.saveUser(StandIn.signInAs(100000000001L).also { it.nickname = "" })
        val app = RuntimeEnvironment.getApplication()
        val profile = StandIn.open(UserMessageActivity::class.java, Intent(app, UserMessageActivity::class.java))
        // No gender, no name and no new picture: there is nothing to send.
        profile.binding.edNickName.setText("")
        profile.binding.tvSave.performClick()
        assertFalse(profile.isFinishing)
    }
}

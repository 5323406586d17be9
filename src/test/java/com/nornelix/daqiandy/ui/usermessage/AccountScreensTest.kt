package com.nornelix.daqiandy.ui.usermessage

import android.Manifest
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import app.store.UserSession
import com.hugewaves.vidiwave.R
import com.nornelix.daqiandy.DeviceRunner
import com.nornelix.daqiandy.StandIn
import com.nornelix.daqiandy.laidOutAsAPhone
import com.nornelix.daqiandy.ui.logoff.LogOffActivity
import com.nornelix.daqiandy.ui.logoff.LogOffConfirmActivity
import com.nornelix.daqiandy.ui.mine.MineTab
import com.nornelix.daqiandy.ui.qrcode.QRCodeScanActivity
import com.nornelix.daqiandy.ui.usermessageComplete.UserMessageCompleteActivity
import com.nornelix.daqiandy.ui.vip.PremiumPurchaseWebViewActivity
import dialog.GenderPickerDialog
import gender.GenderSelectDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The account screens' controls show on the screen laid out at 1080x1920, and a tap on them does their job. */
@RunWith(DeviceRunner::class)
class AccountScreensTest {
    @get:Rule
    val standIn = MineTab.standIn()
    private val server get() = standIn.server

    /** [view] once [root] (a screen's or a sheet's window) is laid out at 1080x1920: shown, and at least 32dp each way. */
    private fun shownIn(root: View, view: View): View {
        root.laidOutAsAPhone()
        val least = 32 * view.resources.displayMetrics.density
        assertTrue(view.resources.getResourceEntryName(view.id) + " " + view.width + "x" + view.height,
            view.isShown && view.width >= least && view.height >= least)
        return view
    }

    @Test
    fun aNewAccountsFormShowsItsFieldsAndGenderRowsAndItsSkipLeavesIt() {
        val tab = MineTab()
        tab.signIn(server, "5550166")
        val form = StandIn.open(UserMessageCompleteActivity::class.java, StandIn.nextScreen()!!)
        val root = form.window.decorView
        listOf(form.binding.etName, form.binding.etAge, form.binding.tvConfirm).forEach { shownIn(root, it) }
        tab.click(shownIn(root, form.binding.tvGender))
        val sheet = tab.shownIn<GenderPickerDialog>(form, "gender1")
        tab.click(shownIn(sheet.dialog!!.window!!.decorView, sheet.binding.womenLayout))
        assertEquals(form.getString(R.string.gender_women), form.binding.tvGender.text.toString())
        tab.click(shownIn(root, form.binding.tvSkip))
        assertTrue(form.isFinishing)
    }

    @Test
    fun aProfilesGenderIsPickedFromItsRowAndSaved() {
        val tab = MineTab()
        tab.signIn(server, "5550100")
        tab.click(tab.mine.binding.tvName)
        val profile = StandIn.open(UserMessageActivity::class.java, StandIn.nextScreen()!!)
        val root = profile.window.decorView
        listOf(profile.binding.imgHead, profile.binding.llUpdate).forEach { shownIn(root, it) }
        tab.click(shownIn(root, profile.binding.rlGender))
        val sheet = tab.shownIn<GenderSelectDialog>(profile, "gender")
        tab.click(shownIn(sheet.dialog!!.window!!.decorView, sheet.binding.llWomen))
        tab.click(shownIn(root, profile.binding.tvSave))
        assertTrue(StandIn.waitFor { server.records("users").first { it.get("mobile")?.asString == "5550100" }.get("gender").asInt == 2 })
    }

    @Test
    fun theMeTabsPremiumCardShowsItsSubscribeWhichOpensThePlans() {
        val tab = MineTab()
        tab.signIn(server, "5550100")
        val subscribe = tab.mine.binding.mineVipLayout.findViewById<View>(R.id.un_premium_layout_subscribe_button)
        tab.click(shownIn(tab.main.window.decorView, subscribe))
        assertEquals(PremiumPurchaseWebViewActivity::class.java.name, StandIn.nextScreen()!!.component!!.className)
    }

    @Test
    fun anEmailAccountIsClosedThroughTheShownNextAddressAndButton() {
        StandIn.signIn(server, "leaving@example.com")
        val tab = MineTab()
        val settings = tab.settings()
        tab.click(settings.binding.sitLogOff)
        val logOff = StandIn.open(LogOffActivity::class.java, StandIn.nextScreen()!!)
        tab.click(shownIn(logOff.window.decorView, logOff.binding.nextText))
        val confirm = StandIn.open(LogOffConfirmActivity::class.java, StandIn.nextScreen()!!)
        StandIn.waitFor { confirm.binding.llEmail.visibility == View.VISIBLE }
        (shownIn(confirm.window.decorView, confirm.binding.emailInput) as EditText).setText("leaving@example.com")
        tab.click(shownIn(confirm.window.decorView, confirm.binding.tvEmailLogOff))
        assertTrue(StandIn.waitFor { UserSession.getCurrentUser() == null })
    }

    @Test
    fun theScanScreensPictureEntryShowsAndOpensThePicturePicker() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val tab = MineTab()
        tab.signIn(server, "5550100")
        tab.click(tab.mine.binding.ivScan)
        val scan = StandIn.open(QRCodeScanActivity::class.java, StandIn.nextScreen()!!)
        tab.click(shownIn(scan.window.decorView, scan.findViewById(R.id.flImg)))
        assertEquals(MediaStore.ACTION_PICK_IMAGES, StandIn.nextScreen()!!.action)
    }
}

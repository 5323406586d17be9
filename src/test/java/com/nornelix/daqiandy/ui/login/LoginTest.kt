package com.nornelix.daqiandy.ui.login

import android.app.Activity
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import app.logging2.AppHelper
import app.store.UserSession
import com.nornelix.base.bean.AllowUserLoginApply
import com.nornelix.base.dialog.AllowUserLoginApi
import com.hugewaves.vidiwave.R
import com.nornelix.daqiandy.DeviceRunner
import com.nornelix.daqiandy.StandIn
import com.nornelix.daqiandy.bean.LanguagePreference
import com.nornelix.daqiandy.config.ConfigKeys
import com.nornelix.daqiandy.firstCard
import com.nornelix.daqiandy.fitsAFinger
import com.nornelix.daqiandy.laidOutAsAPhone
import com.nornelix.daqiandy.ui.login.fragment.email.EmailCodeBottomSheetFragment
import com.nornelix.daqiandy.ui.login.fragment.email.EmailLoginFragment
import com.nornelix.daqiandy.ui.login.frg.BottomLoginFragment
import com.nornelix.daqiandy.ui.login.frg.LoginHintDialogFragment
import com.nornelix.daqiandy.ui.login.frg.whatsapp.EnterCodeBottomSheet
import com.nornelix.daqiandy.ui.login.frg.whatsapp.WhatsAppLoginFragment
import com.nornelix.daqiandy.ui.login.frg.authorize.AuthorizeOtherDeviceActivity
import com.nornelix.daqiandy.ui.login.frg.authorize.AuthorizeOtherDeviceFragment
import com.nornelix.daqiandy.ui.login.phone.EnterCodeDialogFragment
import com.nornelix.daqiandy.ui.mine.MineTab
import com.nornelix.daqiandy.ui.usermessageComplete.UserMessageCompleteActivity
import com.nornelix.daqiandy.widgets.InfoDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import server.BackendServer
import java.io.File

@RunWith(DeviceRunner::class)
class LoginTest {
    @get:Rule
    val standIn = MineTab.standIn()
    private val server get() = standIn.server

    /** The e-mail sign-in sheet, picked from the login entry, with [address] typed in. */
    private fun emailLogin(tab: MineTab, address: String): EmailLoginFragment {
        tab.pickLoginWay(4)
        return tab.shown<EmailLoginFragment>("BottomEmailLoginFragment").also { it.binding.etEmail.setText(address) }
    }

    private fun sentCode(to: String) = StandIn.sentCode(server, to)

    @Test
    fun phoneAndCodeSignInRefusesAWrongCodeAndTakesTheSentOne() {
        val tab = MineTab()
        val phone = tab.phoneLogin("5550100")
        // Its "Get code" shows at a finger's size.
        phone.dialog!!.window!!.decorView.laidOutAsAPhone()
        assertTrue(phone.binding.tvLogin.fitsAFinger())
        tab.click(phone.binding.tvLogin)
        val enter = tab.shown<EnterCodeDialogFragment>("BottomLoginCodeFragment")
        // The install's region is Brazil's (its channel): the code goes to +55 and the number.
        assertEquals("BR +55", phone.binding.tvCountryCode.text.toString())
        val code = sentCode("555550100")

        // A wrong code: the server's refusal shows as a toast, and no one is signed in.
        enter.binding.passwordInput.setText(if (code == "000000") "111111" else "000000")
        assertTrue(StandIn.waitFor(5) { ShadowToast.shownToastCount() > 0 })
        assertNull(UserSession.getCurrentUser())
        assertTrue(server.records("sessions").isEmpty())

        enter.binding.passwordInput.setText(code)
        assertTrue(StandIn.waitFor { UserSession.getCurrentUser() != null })
        // The account that data.json holds for this number; its header shows on the mine tab.
        assertEquals("Clipmaker", UserSession.getCurrentUser()!!.nickname)
        assertTrue(StandIn.waitFor { tab.mine.binding.llLoginView.isShown })
        assertEquals("Clipmaker", tab.mine.binding.tvName.text.toString())
    }

    @Test
    fun emailAndCodeSignInRefusesAnEmptyCodeAndTakesTheSentOne() {
        val tab = MineTab()
        val email = emailLogin(tab, "reader@example.com")
        tab.click(email.binding.tvLogin)
        val enter = tab.shown<EmailCodeBottomSheetFragment>("BottomLoginEmailCodeFragment")
        val code = sentCode("reader@example.com")

        enter.binding.piv.setText("")
        assertNull(UserSession.getCurrentUser())
        assertTrue(server.records("sessions").isEmpty())

        enter.binding.piv.setText(code)
        assertTrue(StandIn.waitFor { UserSession.getCurrentUser()?.email == "reader@example.com" })
        // A new account goes on to complete its user info.
        assertEquals(UserMessageCompleteActivity::class.java.name, StandIn.nextScreen()!!.component!!.className)
    }

    @Test
    fun aGoogleSignInThatComesBackWithoutAnAccountShowsTheLoginError() {
        val tab = MineTab()
        tab.pickLoginWay(2)
        // Google's sign-in screen; this device has no Google account service, so it answers with no account.
        val signIn = StandIn.nextScreen()!!
        shadowOf(tab.main).receiveResult(signIn, Activity.RESULT_CANCELED, null)
        StandIn.waitFor(1) { false }
        assertEquals(tab.main.getString(R.string.bottom_login_error), ShadowToast.getTextOfLatestToast())
        assertNull(UserSession.getCurrentUser())
    }

    /** The e-mail sheet's way of asking the account's first device, with the request sent. */
    private fun askTheAccountsDevice(tab: MineTab): AuthorizeOtherDeviceActivity {
        val email = emailLogin(tab, "reader@example.com")
        tab.click(email.binding.authorizeOriginalDevice)
        val asking = StandIn.open(AuthorizeOtherDeviceActivity::class.java, StandIn.nextScreen())
        tab.click(tab.shownIn<AuthorizeOtherDeviceFragment>(asking, "AuthorizeOther1").binding.tvNext)
        assertTrue(StandIn.waitFor { server.records("permits").isNotEmpty() })
        return asking
    }

    /** The account's first device answers the last request. */
    private fun answer(allow: Boolean) {
        val applyId = server.records("permits").last().get("id").asLong
        runBlocking { AppHelper.getInstance().create(AllowUserLoginApi::class.java).applyAllowUserLogin(AllowUserLoginApply(allow, applyId, false, "")) }
    }

    @Test
    fun anotherDeviceSignsInByEmailOnceTheAccountAllowsIt() {
        val tab = MineTab()
        val asking = askTheAccountsDevice(tab)

        // No answer yet: the screen asks again after 10 s, and no one is signed in.
        StandIn.waitFor(12) { false }
        assertNull(UserSession.getCurrentUser())

        // The account's first device allows it.
        answer(true)
        assertTrue(StandIn.waitFor(15) { UserSession.getCurrentUser()?.email == "reader@example.com" })
        assertTrue(asking.isFinishing)
    }

    @Test
    fun aSignInTheAccountRefusesShowsTheRefusalWhoseButtonClosesTheAskingScreen() {
        val tab = MineTab()
        val asking = askTheAccountsDevice(tab)
        answer(false)
        var notice: InfoDialogFragment? = null
        assertTrue(StandIn.waitFor(15) { notice = asking.supportFragmentManager.findFragmentByTag("CommonKnowDialogFragment") as InfoDialogFragment?; notice?.isResumed == true })
        assertEquals("The account refused this sign-in", notice!!.binding.tvContentText.text.toString())
        assertEquals(asking.getString(R.string.close), notice!!.binding.tvConfirm.text.toString())
        tab.click(notice!!.binding.tvConfirm)
        assertTrue(asking.isFinishing)
        assertNull(UserSession.getCurrentUser())
    }

    @Test
    fun theRequestToTheAccountsDeviceNamesTheInstallsChannelAndNotTheFilmLanguage() {
        // A film language chosen earlier on this install.
        ConfigKeys.setLanguagePreference(LanguagePreference.TELUGU)
        try {
            askTheAccountsDevice(MineTab())
            // The manifest's UMENG_CHANNEL, as the request's twin (checkOriginalPermit) sends it.
            assertEquals("BRGoogle15", server.records("permits").last().get("channel")?.asString)
        } finally {
            ConfigKeys.setLanguagePreference(null)
        }
    }

    @Test
    fun theMarkDeviceHelpShowsItsTipUnderTheIconAndATapOnTheTipClosesIt() {
        val tab = MineTab()
        tab.click(emailLogin(tab, "reader@example.com").binding.imgHelp)
        val popup = shadowOf(tab.main.application).latestPopupWindow
        val tip = popup.contentView
        assertEquals(tab.main.getString(R.string.mark_device_tip), tip.findViewById<TextView>(R.id.tip_text).text.toString())
        // Shown under the icon: the arrow on top points at it, the one below is hidden.
        assertEquals(View.VISIBLE, tip.findViewById<View>(R.id.up_arrow).visibility)
        assertEquals(View.INVISIBLE, tip.findViewById<View>(R.id.down_arrow).visibility)
        // A tap on the tip goes through the popup's touch interceptor to the tip, which closes it.
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { tip.rootView.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, 1f, 1f, 0)) }
        StandIn.waitFor(1) { false }
        assertFalse(popup.isShowing)
    }

    @Test
    fun anotherDeviceAsksByPhoneAndSignsInWithTheCodeSentToTheNumber() {
        val tab = MineTab()
        val phone = tab.phoneLogin("5550100")
        tab.click(phone.binding.authorizeOriginalDevice)
        // The request names the number; its answer opens the code sheet for that number.
        assertTrue(StandIn.waitFor { server.records("permitCodes").any { it.get("mobile").asString == "5550100" } })
        val enter = tab.shown<EnterCodeDialogFragment>("BottomLoginCodeFragment")
        assertEquals("5550100", enter.phone)
        enter.binding.passwordInput.setText(sentCode(phone.phoneAreaCode + "5550100"))
        assertTrue(StandIn.waitFor { UserSession.getCurrentUser()?.mobile == "5550100" })
    }

    /** A server that also offers WhatsApp (login type 7), picked as the app's. */
    private fun whatsAppServer(): BackendServer {
        val file = File.createTempFile("whatsapp", ".json").apply { deleteOnExit() }
        file.writeText(File("stubs/server/data.json").readText().replace("\"loginTypes\": [", "\"loginTypes\": [{\"loginType\": 7, \"sort\": 3}, "))
        return StandIn.pick(BackendServer.start(file))
    }

    @Test
    fun eachSignInWayShowsItsRowInTheSheetAndWhatsAppSignsInWithTheCodeSentToTheNumber() {
        val whatsApp = whatsAppServer()
        try {
            val tab = MineTab()
            tab.click(tab.mine.binding.tvLogin)
            val sheet = tab.shown<BottomLoginFragment>("BottomLoginModelFragment")
            assertTrue(StandIn.waitFor { sheet.platformItems.size == 4 })
            sheet.dialog!!.window!!.decorView.laidOutAsAPhone()
            // Each way's row lies whole within the sheet's list, one under another.
            val list = sheet.binding.rlvType
            val rows = sheet.platformItems.indices.map { list.findViewHolderForAdapterPosition(it)?.itemView }
            assertTrue(rows.all { it != null && it.isShown && it.left >= 0 && it.right <= list.width && it.bottom <= list.height })
            tab.click(rows[sheet.platformItems.indexOfFirst { it.type == 7 }]!!)
            val phone = tab.shown<WhatsAppLoginFragment>("BottomWhatsAppLoginFrag")
            phone.binding.phoneInput.setText("9812345670")
            // Get code and Clear show as the phone sheet's, at a finger's size.
            phone.requireDialog().window!!.decorView.laidOutAsAPhone()
            assertTrue(phone.binding.loginText.fitsAFinger() && phone.binding.clearNumLayout.fitsAFinger())
            tab.click(phone.binding.loginText)
            val enter = tab.shown<EnterCodeBottomSheet>("BottomLoginWhatsAppCode")
            enter.binding.passwordInput.setText(StandIn.sentCode(whatsApp, phone.phoneArea + "9812345670"))
            assertTrue(StandIn.waitFor { UserSession.getCurrentUser()?.mobile == "9812345670" })
        } finally {
            whatsApp.stop()
        }
    }

    @Test
    fun withWhatsAppOfferedThePhoneRowAsksFirstAndEachChoiceOpensItsSheetInThePlaceOfTheChooser() {
        val whatsApp = whatsAppServer()
        try {
            val tab = MineTab()
            // The sign-in screen, which a signed-out tap on a home card's "add to library" opens: WhatsApp closes the chooser.
            tab.main.binding.bottomNavigation.selectedItemId = 0
            val home = tab.main.homeFragment!!
            assertTrue(StandIn.waitFor { home.homeAdapter.data.isNotEmpty() })
            tab.click(home.firstCard(2002L).findViewById(R.id.tvItemFilmLibrary))
            val login = StandIn.open(LoginActivity::class.java, StandIn.next(LoginActivity::class.java))
            tab.pickLoginWay(1, login, null)
            val chooser = tab.shownIn<LoginHintDialogFragment>(login, "SwitchWhatsAppOrPhoneFr")
            tab.click(chooser.binding.whatsappLogin)
            tab.shownIn<WhatsAppLoginFragment>(login, "BottomWhatsAppLoginFrag")
            assertFalse(chooser.isAdded)

            // The same from the Me tab.
            tab.main.binding.bottomNavigation.selectedItemId = 3
            tab.pickLoginWay(1)
            val sheet = tab.shown<BottomLoginFragment>("BottomLoginModelFragment")
            val fromTheTab = tab.shown<LoginHintDialogFragment>("SwitchWhatsAppOrPhoneFr")
            tab.click(fromTheTab.binding.whatsappLogin)
            tab.shown<WhatsAppLoginFragment>("BottomWhatsAppLoginFrag").dismiss()
            assertFalse(fromTheTab.isAdded)
            // The phone number: the phone sheet, which signs in with the code sent to the number.
            tab.clickRow(sheet.binding.rlvType, sheet.platformItems.indexOfFirst { it.type == 1 })
            tab.click(tab.shown<LoginHintDialogFragment>("SwitchWhatsAppOrPhoneFr").binding.phoneLoginText)
            tab.signInOnThePhoneSheet(whatsApp, "5550100")
            assertTrue(StandIn.waitFor { UserSession.getCurrentUser()?.nickname == "Clipmaker" })
        } finally {
            whatsApp.stop()
        }
    }
}

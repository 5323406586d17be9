package com.nornelix.daqiandy.ui.mine

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.store.UserSession
import app.support2.LiveEventBus2
import com.nornelix.daqiandy.StandIn
import com.nornelix.daqiandy.ui.login.frg.BottomLoginFragment
import com.nornelix.daqiandy.ui.login.phone.EnterCodeDialogFragment
import com.nornelix.daqiandy.ui.login.phone.PhoneLoginFragment
import com.nornelix.daqiandy.ui.main.MainActivity
import com.nornelix.daqiandy.ui.setting.SettingActivity
import org.robolectric.RuntimeEnvironment
import server.BackendServer

/** The main screen with its mine tab picked the way a user taps it, and what a user then taps. */
class MineTab {
    val main: MainActivity = StandIn.open(MainActivity::class.java, Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java))
    val mine: MineFragment

    init {
        main.binding.bottomNavigation.selectedItemId = 3
        StandIn.waitFor(1) { false }
        mine = main.tabs[3].fragment as MineFragment
    }

    fun click(view: View) {
        view.performClick()
        StandIn.waitFor(1) { false }
    }

    /** The fragment shown under [tag], here or in any fragment's own manager, once it is there. */
    fun <T : Fragment> shown(tag: String): T = shownIn(main, tag)

    fun <T : Fragment> shownIn(screen: androidx.fragment.app.FragmentActivity, tag: String): T {
        var found: Fragment? = null
        StandIn.waitFor(10) { found = find(screen.supportFragmentManager, tag); found?.view != null }
        @Suppress("UNCHECKED_CAST")
        return found as T
    }

    private fun find(fm: FragmentManager, tag: String): Fragment? =
        fm.findFragmentByTag(tag) ?: fm.fragments.firstNotNullOfOrNull { find(it.childFragmentManager, tag) }

    /** Taps the row at [position] of a list. */
    fun clickRow(list: RecyclerView, position: Int) {
        list.scrollToPosition(position)
        StandIn.waitFor(5) { list.findViewHolderForAdapterPosition(position) != null }
        click(list.findViewHolderForAdapterPosition(position)!!.itemView)
    }

    /** The mine tab's login entry (or [entry] on [screen]; none on the sign-in screen, which opens it itself) opens the sheet of sign-in ways; [type] is tapped. */
    fun pickLoginWay(type: Int, screen: FragmentActivity = main, entry: View? = mine.binding.tvLogin) {
        entry?.let { click(it) }
        val sheet = shownIn<BottomLoginFragment>(screen, "BottomLoginModelFragment")
        StandIn.waitFor { sheet.platformItems.isNotEmpty() }
        clickRow(sheet.binding.rlvType, sheet.platformItems.indexOfFirst { it.type == type })
    }

    /** The phone sign-in sheet, picked from the login entry, with [mobile] typed in. */
    fun phoneLogin(mobile: String, screen: FragmentActivity = main, entry: View = mine.binding.tvLogin): PhoneLoginFragment {
        pickLoginWay(1, screen, entry)
        return shownIn<PhoneLoginFragment>(screen, "BottomPhoneLoginFragment").also { it.binding.etPhone.setText(mobile) }
    }

    /** Signs in with [mobile] and the code the server sent it, as a user types them. */
    fun signIn(server: BackendServer, mobile: String, screen: FragmentActivity = main, entry: View = mine.binding.tvLogin) {
        pickLoginWay(1, screen, entry)
        signInOnThePhoneSheet(server, mobile, screen)
    }

    /** On the phone sheet that shows on [screen]: [mobile], Get code, then the code the server sent it, as a user types them. */
    fun signInOnThePhoneSheet(server: BackendServer, mobile: String, screen: FragmentActivity = main) {
        val phone = shownIn<PhoneLoginFragment>(screen, "BottomPhoneLoginFragment").also { it.binding.etPhone.setText(mobile) }
        click(phone.binding.tvLogin)
        val enter = shownIn<EnterCodeDialogFragment>(screen, "BottomLoginCodeFragment")
        enter.binding.passwordInput.setText(StandIn.sentCode(server, phone.phoneAreaCode + mobile))
        StandIn.waitFor { UserSession.getCurrentUser() != null }
    }

    /** The settings screen that the mine tab's gear opens. */
    fun settings(): SettingActivity {
        click(mine.binding.ivSetting)
        return StandIn.open(SettingActivity::class.java, StandIn.nextScreen()!!)
    }

    companion object {
        /** The stand-in for each test, on a new device (see [forgetAccounts]) before it and signed out after it, so no later test starts signed in. */
        fun standIn() = StandIn.Running { forgetAccounts() }

        /**
         * A new device: no one signed in, no account remembered, and no screen of an earlier test
         * (one that test left open) still listening on the app-wide bus for this test's sign-in
         * (the stores and the bus outlive a test).
         */
        fun forgetAccounts() {
            UserSession.clearUserData()
            com.tencent.mmkv.MMKV.mmkvWithID("User", 2, "cryptKey_user_login").clearAll()
            (LiveEventBus2::class.java.getDeclaredField("channels").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        }
    }
}

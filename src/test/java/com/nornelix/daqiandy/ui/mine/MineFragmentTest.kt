package com.nornelix.daqiandy.ui.mine

import android.view.MotionEvent
import android.view.View
import com.nornelix.daqiandy.R
import app.store.UserSession
import com.nornelix.daqiandy.DeviceRunner
import com.nornelix.daqiandy.StandIn
import com.nornelix.daqiandy.fitsAFinger
import com.nornelix.daqiandy.laidOutAsAPhone
import com.nornelix.daqiandy.ui.download.DownloadTabFragment
import com.nornelix.daqiandy.ui.download.WifiDirectFragment
import com.nornelix.daqiandy.ui.filmlibrary.FilmLibraryActivity
import com.nornelix.daqiandy.ui.history.HistoryActivity
import com.nornelix.daqiandy.ui.login.frg.BottomLoginFragment
import com.nornelix.daqiandy.ui.web.InviteUserWebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

@RunWith(DeviceRunner::class)
class MineFragmentTest {
    @get:Rule
    val standIn = MineTab.standIn()
    private val server get() = standIn.server

    @Test
    fun theSignedInMineTabShowsTheProfileAndVipStateAndOpensHistoryAndWatchlist() {
        val tab = MineTab()
        assertTrue(tab.mine.binding.llUnLoginView.isShown)
        tab.signIn(server, "5550100")
        assertTrue(StandIn.waitFor { tab.mine.binding.llLoginView.isShown })
        assertEquals("Clipmaker", tab.mine.binding.tvName.text.toString())
        // data.json's account has no VIP plan: the member section stays hidden.
        assertTrue(StandIn.waitFor { tab.mine.viewModel.memberVisible.value == false })
        assertFalse(tab.mine.viewModel.memberVisible.value!!)
        // Its VIP card is the no-VIP one.
        assertEquals(View.GONE, tab.mine.binding.mineVipLayout.findViewById<View>(R.id.premium_layout).visibility)
        assertEquals(View.VISIBLE, tab.mine.binding.mineVipLayout.findViewById<View>(R.id.un_premium_layout).visibility)
        // Its Subscribe and the message icon show at a finger's size.
        tab.main.window.decorView.laidOutAsAPhone()
        assertTrue(listOf(tab.mine.binding.mineVipLayout.findViewById<View>(R.id.un_premium_layout_subscribe_button), tab.mine.binding.imgMineMessage).all { it.fitsAFinger() })
        // The invite card's Claim, tapped where it shows, opens the invite page.
        val claim = tab.mine.binding.tvWithDraw
        assertTrue(StandIn.waitFor { claim.text.toString() == "Claim" && tab.main.window.decorView.laidOutAsAPhone().let { claim.fitsAFinger() } })
        val at = IntArray(2).also { claim.getLocationInWindow(it) }
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            tab.main.window.decorView.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, at[0] + claim.width / 2f, at[1] + claim.height / 2f, 0))
        }
        assertEquals(InviteUserWebViewActivity::class.java.name, StandIn.nextScreen()!!.component!!.className)
        // The menu rows (Premium, Invite friends, Feedback, Help, Share), each opening its page, are a full 48dp high (41 px here).
        assertTrue(tab.mine.binding.run { listOf(clVip, clInvite, llFeedback, llHelp, llShare) }.all { it.isShown && it.height >= Math.round(48 * it.resources.displayMetrics.density) })

        tab.click(tab.mine.binding.itemHistoryTitle.root)
        assertEquals(HistoryActivity::class.java.name, StandIn.nextScreen()!!.component!!.className)
        tab.click(tab.mine.binding.itemWatchTitle.root)
        assertEquals(FilmLibraryActivity::class.java.name, StandIn.nextScreen()!!.component!!.className)
    }

    @Test
    fun aGuestTappingTheProfileGetsTheSignInSheetAndNotTheProfileEditor() {
        val tab = MineTab()
        tab.click(tab.mine.binding.layoutUserInfo)
        assertTrue(tab.shown<BottomLoginFragment>("BottomLoginModelFragment").isAdded)
        assertEquals(null, StandIn.nextScreen(1))
    }

    @Test
    fun theDownloadIconOpensTheDownloadsPageWhoseSecondTabIsTheFreeSharePage() {
        val tab = MineTab()
        tab.click(tab.mine.binding.ctDownload)
        val page = tab.shown<DownloadTabFragment>("DownloadTabFragment")
        tab.click((page.binding.miTitleTabs.navigator as CommonNavigator).getPagerTitleView(1) as View)
        assertEquals(1, page.binding.flHomePager.currentItem)
        tab.main.window.decorView.laidOutAsAPhone()
        assertTrue(StandIn.waitFor { (page.fragments[1] as WifiDirectFragment).view?.isShown == true })
    }
}

package com.nornelix.daqiandy.ui.vip

import com.nornelix.daqiandy.DeviceRunner
import com.nornelix.daqiandy.StandIn
import com.nornelix.daqiandy.laidOutAsAPhone
import com.nornelix.daqiandy.showsACoverAbove
import com.nornelix.daqiandy.shownRow
import com.hugewaves.vidiwave.R
import com.nornelix.daqiandy.ui.mine.MineTab
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(DeviceRunner::class)
class PremiumVipFilmActivityTest {
    @get:Rule
    val standIn = MineTab.standIn()

    @Test
    fun theMeTabsPremiumFilmsPageShowsSubscribeUnderItsBenefitsAtAFingersSizeAndItOpensThePlans() {
        val tab = MineTab()
        tab.click(tab.mine.binding.itemVipPremium.llClassificationMore)
        val page = StandIn.open(PremiumVipFilmActivity::class.java, StandIn.nextScreen()!!)
        assertTrue(StandIn.waitFor { page.adapter?.data?.isNotEmpty() == true })
        val root = page.window.decorView
        root.laidOutAsAPhone()
        // A guest: the premium benefits, then Subscribe, then the premium films.
        val subscribe = page.binding.unPremiumLayoutSubscribeButton
        val at = IntArray(2).also { subscribe.getLocationInWindow(it) }
        val films = IntArray(2).also { page.binding.recycler.getLocationInWindow(it) }
        val least = 40 * page.resources.displayMetrics.density
        assertTrue("${subscribe.width}x${subscribe.height} at ${at[1]}", subscribe.isShown && subscribe.height >= least && subscribe.width >= least)
        assertTrue("${at[1]} / ${films[1]}", at[1] + subscribe.height <= films[1])
        // Each premium film is a cell with its cover and title.
        val cell = page.binding.recycler.shownRow(0)
        root.laidOutAsAPhone()
        cell.showsACoverAbove(R.id.sdvItemCover, R.id.tvItemUpdate)
        tab.click(subscribe)
        assertEquals(PremiumPurchaseWebViewActivity::class.java.name, StandIn.nextScreen()!!.component!!.className)
    }
}

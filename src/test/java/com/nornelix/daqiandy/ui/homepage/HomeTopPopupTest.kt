package com.nornelix.daqiandy.ui.homepage

import android.content.Intent
import app.logging2.AppHelper
import com.google.gson.JsonParser
import com.nornelix.daqiandy.bean.UserFilmPlayBean
import com.nornelix.daqiandy.config.AdsConfig
import com.nornelix.daqiandy.config.ConfigKeys
import server.BackendServer
import java.io.File
import com.nornelix.daqiandy.DeviceRunner
import com.nornelix.daqiandy.StandIn
import com.nornelix.daqiandy.bean.CommonPopupDialogBean
import com.nornelix.daqiandy.ui.main.MainActivity
import com.nornelix.daqiandy.ui.vip.PremiumPurchaseWebViewActivity
import com.nornelix.daqiandy.widgets.UserVipDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

@RunWith(DeviceRunner::class)
class HomeTopPopupTest {
    private fun popup(id: String) = CommonPopupDialogBean(1, 10, id, "", null, null, 1, 1, 1, null)

    @Test
    fun aTopPopupStaysUntilItsSecondsRunOutThenTheNextOneShows() {
        val server = StandIn.start()
        try {
            val main = StandIn.open(MainActivity::class.java, Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java))
            assertTrue(StandIn.waitFor { main.homeFragment?.isVisible == true })
            val page = main.homeFragment!!
            val first = popup("top-1")
            val second = popup("top-2")
            // As the home page's collector does with the server's top popups.
            page.topPopups.addAll(listOf(first, second))
            page.showNextTopPopup()
            assertTrue(StandIn.waitFor(5) { page.topDialog?.isAdded == true })
            val shown = page.topDialog!!
            assertEquals("top-1", shown.popupBean?.id)
            // While it shows, it stays at the head of the queue and no other popup opens.
            assertEquals(listOf("top-1", "top-2"), page.topPopups.map { it.id })
            // Its one second runs out: it closes and the next one shows.
            assertTrue(StandIn.waitFor(5) { page.topDialog?.popupBean?.id == "top-2" && page.topDialog?.isAdded == true })
            assertFalse(shown.isAdded)
            assertEquals(listOf("top-2"), page.topPopups.map { it.id })
        } finally {
            StandIn.stop(server)
        }
    }

    @Test
    fun aGuestsThirdPlayBringsTheServersMembershipOfferAtItsSizeUntilItsCloseButton() = withTheOffer { main, offer ->
        val density = main.resources.displayMetrics.density
        assertEquals(listOf((300 * density).toInt(), (400 * density).toInt()), offer.binding.img.layoutParams.let { listOf(it.width, it.height) })
        offer.binding.llClose.performClick()
        assertTrue(StandIn.waitFor(5) { !offer.isAdded })
    }

    @Test
    fun aTapOnTheMembershipOffersImageOpensThePageItsBannerNames() = withTheOffer { _, offer ->
        offer.binding.img.performClick()
        // The banner's redirect (type 7) names the premium purchase page, entered from the home banner (28).
        val next = StandIn.nextScreen()!!
        assertEquals(PremiumPurchaseWebViewActivity::class.java.name, next.component?.className)
        assertEquals(28, next.getIntExtra("type_input", 0))
        assertTrue(StandIn.waitFor(5) { !offer.isAdded })
    }

    /** Opens the home page on a guest's third play, when the server's membership offer shows, and hands it to [act]. */
    private fun withTheOffer(act: (MainActivity, UserVipDialogFragment) -> Unit) {
        // The server switches on the home page's membership offer (ad place 1037), 300 by 400 dp, with its banner.
        val data = JsonParser.parseString(File("stubs/server/data.json").readText()).asJsonObject
        data.getAsJsonArray("adLocations").add(JsonParser.parseString("""{"id":1037,"enable":true,"groupConstraint":3,"width":300,"height":400}"""))
        data.getAsJsonArray("banners").add(JsonParser.parseString("""{"id":3008,"locationId":1037,"title":"Go VIP","imageUrl":"{base}/img/banner3007.png","redirectType":7}"""))
        val file = File.createTempFile("offer", ".json").apply { deleteOnExit(); writeText(data.toString()) }
        val server = StandIn.pick(BackendServer.start(file))
        // The player has counted three plays of this guest and no offer yet.
        val plays = AppHelper.getObjectValue(ConfigKeys.mmkv, ConfigKeys.userFilmPlayKey, UserFilmPlayBean::class.java)
        AppHelper.putObjectValue(ConfigKeys.mmkv, ConfigKeys.userFilmPlayKey, UserFilmPlayBean(3, 0, false))
        try {
            val main = StandIn.open(MainActivity::class.java, Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java))
            assertTrue(StandIn.waitFor { main.homeFragment?.popupDialog?.isResumed == true })
            act(main, main.homeFragment!!.popupDialog!!)
        } finally {
            StandIn.stop(server)
            AdsConfig.adIdList.clear()
            if (plays != null) AppHelper.putObjectValue(ConfigKeys.mmkv, ConfigKeys.userFilmPlayKey, plays) else ConfigKeys.mmkv.removeValueForKey(ConfigKeys.userFilmPlayKey)
        }
    }
}

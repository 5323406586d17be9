package com.nornelix.daqiandy.ui.vip

import com.google.gson.JsonParser
import com.nornelix.daqiandy.DeviceRunner
import com.nornelix.daqiandy.StandIn
import com.nornelix.daqiandy.member.VipManager
import com.nornelix.daqiandy.ui.filmdetail.fragment.RetainRechargeFragment
import launcher.ActivityLauncher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.BackendServer
import java.io.File

@RunWith(DeviceRunner::class)
class PremiumPurchaseWebViewActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun theMineVipCardOpensTheServersPayPageAndAReportedPaymentLeavesTheMemberUnpaid() {
        val server = StandIn.start()
        try {
            StandIn.signIn(server, "vip@example.com")
            val activity = openPurchasePage()
            val web = shadowOf(activity.binding.vipWeb)
            assertTrue(StandIn.waitFor { web.lastLoadedUrl?.startsWith(server.url + "h5/en-US/vip") == true })
            // The page reports a payment through its bridge; the app reloads the plans, and the
            // stand-in left the order unpaid, so the member is not VIP.
            (web.getJavascriptInterface("androidClilent") as PremiumPurchaseJsBridge).paySuccess()
            assertTrue(StandIn.waitFor { activity.viewModel.vipPageInfoLive.value != null })
            assertEquals(listOf(9101L, 9102L, 9103L), activity.viewModel.vipPageInfoLive.value!!.vipSellInfos!!.map { it.id })
            StandIn.waitFor(3) { false }
            assertFalse(VipManager.lazyHolder.value.isVipValid())
            assertFalse(VipManager.lazyHolder.value.isVipValid())
        } finally {
            StandIn.stop(server)
        }
    }

    @Test
    fun leavingThePageShowsTheServersRetainOfferWhichClosesWhenItsCountdownRunsOut() {
        // A retain offer for leaving the pay page (position 10) that runs out in two seconds.
        val data = JsonParser.parseString(File("stubs/server/data.json").readText()).asJsonObject
        data.add("activities", JsonParser.parseString("""[{"activityId": "retain-1", "countdown": 2000, "triggerPos": [10], "type": 30, "newTrigger": true, "discountInfos": []}]"""))
        val file = File.createTempFile("retain", ".json").apply { deleteOnExit(); writeText(data.toString()) }
        val server = StandIn.pick(BackendServer.start(file))
        try {
            val activity = openPurchasePage()
            activity.onBackPressed()
            val offer = { activity.supportFragmentManager.findFragmentByTag("RetainRechargeFragment") as RetainRechargeFragment? }
            assertTrue(StandIn.waitFor { offer()?.isResumed == true })
            assertEquals("retain-1", offer()!!.requireArguments().getString("activity_id"))
            // The countdown ticks off the seconds; at zero the offer closes and the page stays.
            val countdown = offer()!!.binding.countdownView
            assertTrue(StandIn.waitFor(10) { offer() == null })
            assertEquals("00", countdown.tvSecond.text.toString())
            assertFalse(activity.isFinishing)
        } finally {
            StandIn.stop(server)
        }
    }

    /** The pay page as the mine tab's VIP card starts it (MineVipClickListener, source 22). */
    private fun openPurchasePage(): PremiumPurchaseWebViewActivity {
        com.nornelix.daqiandy.member.VipConfig.mmkv.encode("vip_page_type", 2) // a channel whose server names the web page
        ActivityLauncher.startPremiumPurchase(app, 0, null, 22)
        return StandIn.open(PremiumPurchaseWebViewActivity::class.java, shadowOf(app).nextStartedActivity)
    }
}

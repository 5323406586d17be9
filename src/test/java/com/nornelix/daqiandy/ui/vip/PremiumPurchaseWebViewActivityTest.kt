package com.nornelix.daqiandy.ui.vip

import com.nornelix.daqiandy.DeviceRunner
import com.nornelix.daqiandy.StandIn
import com.nornelix.daqiandy.member.VipManager
import launcher.ActivityLauncher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(DeviceRunner::class)
class PremiumPurchaseWebViewActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun theMineVipCardOpensTheServersPayPageAndAReportedPaymentLeavesTheMemberUnpaid() {
        val server = StandIn.start()
        try {
            StandIn.signIn(server, "vip@example.com")
            // What the mine tab's VIP card starts (MineVipClickListener, source 22).
            ActivityLauncher.startPremiumPurchase(app, 0, null, 22)
            val activity = StandIn.open(PremiumPurchaseWebViewActivity::class.java, shadowOf(app).nextStartedActivity)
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
}

package com.nornelix.daqiandy.ui.vip

import android.view.View
import app.store.UserSession
import com.nornelix.daqiandy.DeviceRunner
import com.nornelix.daqiandy.StandIn
import launcher.ActivityLauncher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(DeviceRunner::class)
class VipCodeDialogTest {
    private val app = RuntimeEnvironment.getApplication()
    @Test
    fun aWrongCodeIsRefusedWithTheServersWordsAndAGoodOneShowsItsDaysAndMakesTheUserVip() {
        val server = StandIn.start()
        try {
            StandIn.signIn(server, "codes@example.com")
            ActivityLauncher.startPremiumPurchase(app, 0, null, 22)
            val activity = StandIn.open(PremiumPurchaseWebViewActivity::class.java, shadowOf(app).nextStartedActivity)
            // The page's redeem-code card.
            PremiumPurchaseClickHandler(activity, 1).invoke(activity.binding.llPremiumRedeemCode)
            assertTrue(StandIn.waitFor { activity.dialogFragment?.isResumed == true })
            val dialog = activity.dialogFragment!!
            dialog.binding.redeemCodeInput.setText(" nosuchcode ")
            dialog.binding.confirmExchangeText.performClick()
            assertTrue(StandIn.waitFor { dialog.binding.errorTipText.visibility == View.VISIBLE })
            assertEquals("This code is not valid", dialog.binding.errorTipText.text.toString())

            dialog.binding.redeemCodeInput.setText("week7vip")
            dialog.binding.confirmExchangeText.performClick()
            assertTrue(StandIn.waitFor { dialog.childFragmentManager.findFragmentByTag("GoldExchangeVipDialogFragment") != null })
            val shown = dialog.childFragmentManager.findFragmentByTag("GoldExchangeVipDialogFragment") as GoldExchangeVipDialog
            assertEquals(View.GONE, dialog.binding.errorTipText.visibility)
            assertTrue(shown.binding.textView7.text.contains("7"))
            assertEquals(listOf("WEEK7VIP"), server.records("redeemed").map { it.get("redeemCode").asString })

            // The purchase page opened again asks the server for the user's VIP, which the code gave.
            ActivityLauncher.startPremiumPurchase(app, 0, null, 22)
            StandIn.open(PremiumPurchaseWebViewActivity::class.java, shadowOf(app).nextStartedActivity)
            assertTrue(StandIn.waitFor { UserSession.getCurrentUser()?.vipInfos?.vipType == 1 })
        } finally {
            StandIn.stop(server)
        }
    }
}

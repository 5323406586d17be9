package com.nornelix.daqiandy.ui.vip

import android.view.View
import app.store.UserSession
import com.google.gson.JsonParser
import com.nornelix.daqiandy.DeviceRunner
import com.nornelix.daqiandy.StandIn
import com.nornelix.daqiandy.fitsAFinger
import com.nornelix.daqiandy.laidOutAsAPhone
import com.nornelix.daqiandy.member.VipConfig
import launcher.ActivityLauncher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.BackendServer
import java.io.File

@RunWith(DeviceRunner::class)
class VipCodeDialogTest {
    private val app = RuntimeEnvironment.getApplication()
    @Test
    fun aWrongCodeIsRefusedWithTheServersWordsAndAGoodOneShowsItsDaysAndMakesTheUserVip() {
        // The server lists a code seller, so the native purchase page's payment sheet offers a premium code.
        val data = JsonParser.parseString(File("stubs/server/data.json").readText()).asJsonObject
        data.getAsJsonObject("vip").add("redeemGroups", JsonParser.parseString("""[{"id":61,"countryName":"Brazil","licenseNumber":"SELL-61"}]"""))
        val server = StandIn.pick(BackendServer.start(File.createTempFile("vip-codes", ".json").apply { deleteOnExit(); writeText(data.toString()) }))
        val store = VipConfig.mmkv
        val keptType = store.decodeInt("vip_page_type").takeIf { store.containsKey("vip_page_type") }
        try {
            StandIn.signIn(server, "codes@example.com")
            store.encode("vip_page_type", 1)
            ActivityLauncher.startPremiumPurchase(app, 0, null, 22)
            val activity = StandIn.open(PremiumPurchaseWebViewActivity::class.java, shadowOf(app).nextStartedActivity)
            // Pay now, then the payment sheet's premium code (this build's Brazilian channel hides the page's redeem-code card).
            assertTrue(StandIn.waitFor { VipConfig.isPaymentChannelAbort() && activity.viewModel.couponLive.value?.showEntry == true })
            activity.binding.tvMonth.performClick()
            assertTrue(StandIn.waitFor { activity.paymentChannelDialog?.isResumed == true })
            activity.paymentChannelDialog!!.binding.btnPremiumCode.performClick()
            assertTrue(StandIn.waitFor { activity.dialogFragment?.isResumed == true })
            val dialog = activity.dialogFragment!!
            dialog.dialog!!.window!!.decorView.laidOutAsAPhone()
            assertTrue(dialog.binding.confirmExchangeText.fitsAFinger())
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
            // The note keeps a readable width, with OK across it.
            shown.requireDialog().laidOutAsAPhone()
            assertTrue(shown.binding.succeedBtn.fitsAFinger() && shown.binding.succeedBtn.width >= 260 * app.resources.displayMetrics.density)
            assertEquals(listOf("WEEK7VIP"), server.records("redeemed").map { it.get("redeemCode").asString })

            // The purchase page opened again asks the server for the user's VIP, which the code gave.
            ActivityLauncher.startPremiumPurchase(app, 0, null, 22)
            val again = StandIn.open(PremiumPurchaseWebViewActivity::class.java, shadowOf(app).nextStartedActivity)
            assertTrue(StandIn.waitFor { UserSession.getCurrentUser()?.vipInfos?.vipType == 1 })
            // Its back arrow leaves it.
            again.binding.llBack.performClick()
            assertTrue(StandIn.waitFor { again.isFinishing })
        } finally {
            StandIn.stop(server)
            keptType?.let { store.encode("vip_page_type", it) } ?: store.removeValueForKey("vip_page_type")
        }
    }
}

package com.nornelix.daqiandy.ui.main

import android.content.Intent
import com.google.gson.JsonParser
import com.nornelix.daqiandy.DeviceRunner
import com.nornelix.daqiandy.StandIn
import com.nornelix.daqiandy.laidOutAsAPhone
import com.nornelix.daqiandy.member.VipManager
import com.nornelix.daqiandy.ui.mine.MineTab
import com.nornelix.daqiandy.ui.vip.PremiumPurchaseWebViewActivity
import com.nornelix.daqiandy.ui.vip.RenewRemindDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import server.BackendServer
import java.io.File

@RunWith(DeviceRunner::class)
class RenewRemindTest {
    @Test
    fun aMemberWhoseMembershipEndsInThreeDaysIsRemindedOnTheMainScreenWhoseRenewOpensThePlansAndCloseClosesIt() {
        // Data.json's account holds the one-month standard plan, ending in three days.
        val data = JsonParser.parseString(File("stubs/server/data.json").readText()).asJsonObject
        data.getAsJsonArray("users")[0].asJsonObject.add("vipInfos", JsonParser.parseString(
            """{"vipType":1,"endDate":${System.currentTimeMillis() + 3 * 86_400_000L},"sellId":9101,"orderId":4242}"""))
        val file = File.createTempFile("vip-renew", ".json").apply { deleteOnExit(); writeText(data.toString()) }
        val server = StandIn.pick(BackendServer.start(file))
        val vip = VipManager.lazyHolder.value
        MineTab.forgetAccounts()
        try {
            MineTab().signIn(server, "5550100")
            // The next start of the main screen, once a day's reminder is due.
            StandIn.closeScreens()
            vip.renewRemindShown = false
            vip.vipState = null
            val main = StandIn.open(MainActivity::class.java, Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java))
            var dialog: RenewRemindDialog? = null
            assertTrue(StandIn.waitFor { dialog = main.supportFragmentManager.findFragmentByTag("RenewPremiumDiscountDia") as RenewRemindDialog?; dialog?.isResumed == true })
            val root = dialog!!.dialog!!.window!!.decorView
            root.laidOutAsAPhone()
            dialog!!.binding.run {
                assertEquals("Your subscription will expire after 3 days", contentText.text.toString())
                assertEquals("Renew at R$ 499", renewButton.text.toString())
                val least = 40 * root.resources.displayMetrics.density
                assertTrue("${renewButton.width}x${renewButton.height}", renewButton.height >= least && close.height >= least && close.width >= least)
                renewButton.performClick()
                assertEquals(PremiumPurchaseWebViewActivity::class.java.name, StandIn.nextScreen()!!.component!!.className)
                close.performClick()
            }
            assertTrue(StandIn.waitFor { main.supportFragmentManager.findFragmentByTag("RenewPremiumDiscountDia") == null })
        } finally {
            StandIn.stop(server)
            MineTab.forgetAccounts()
            vip.renewRemindShown = false
        }
    }

    @Test
    fun aMemberWhoseMembershipEndsSoonIsNotRemindedWhileTheReminderIsSwitchedOffNorWhenTheMainScreenStartsAgain() {
        val data = JsonParser.parseString(File("stubs/server/data.json").readText()).asJsonObject
        data.getAsJsonArray("users")[0].asJsonObject.add("vipInfos", JsonParser.parseString(
            """{"vipType":1,"endDate":${System.currentTimeMillis() + 3 * 86_400_000L},"sellId":9101,"orderId":4242}"""))
        data.getAsJsonArray("adLocations").map { it.asJsonObject }.single { it.get("id").asInt == 1062 }.addProperty("enable", false)
        val file = File.createTempFile("vip-renew-off", ".json").apply { deleteOnExit(); writeText(data.toString()) }
        val server = StandIn.pick(BackendServer.start(file))
        val vip = VipManager.lazyHolder.value
        MineTab.forgetAccounts()
        vip.vipState = null
        try {
            // The first start finds the reminder switched off; the member signs in and the main screen starts again.
            MineTab().signIn(server, "5550100")
            assertTrue(StandIn.waitFor { vip.vipState == false })
            StandIn.closeScreens()
            val main = StandIn.open(MainActivity::class.java, Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java))
            assertFalse(StandIn.waitFor(5) { main.supportFragmentManager.findFragmentByTag("RenewPremiumDiscountDia") != null })
        } finally {
            StandIn.stop(server)
            MineTab.forgetAccounts()
            vip.renewRemindShown = false
            vip.vipState = null
        }
    }
}

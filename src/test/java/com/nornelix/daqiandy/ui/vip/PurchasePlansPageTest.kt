package com.nornelix.daqiandy.ui.vip

import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.gson.JsonParser
import com.hugewaves.vidiwave.R
import com.nornelix.daqiandy.DeviceRunner
import com.nornelix.daqiandy.StandIn
import com.nornelix.daqiandy.app.AppConfigManager
import com.nornelix.daqiandy.bean.VipExtraBenefit
import com.nornelix.daqiandy.config.ConfigKeys
import com.nornelix.daqiandy.fitsAFinger
import com.nornelix.daqiandy.laidOutAsAPhone
import com.nornelix.daqiandy.shownRow
import com.nornelix.daqiandy.member.VipConfig
import com.nornelix.daqiandy.member.VipManager
import com.nornelix.daqiandy.ui.main.MainActivity
import com.nornelix.daqiandy.ui.mine.MineTab
import com.nornelix.daqiandy.ui.web.WebViewActivity
import com.nornelix.daqiandy.ui.web.WebViewJsBridge2
import launcher.ActivityLauncher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.BackendServer
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The payment sheet's channel at [row] picked once the sheet lists the server's two channels; on this (Brazilian)
 * channel the payer gives name and CPF first, in the [payer] dialog. The plans page and the game page pay this way.
 */
internal fun payAsABrazilianPayer(sheet: () -> VipPaymentDialog?, row: Int, payer: () -> BrazilPayDialog?) {
    assertTrue(StandIn.waitFor { sheet()?.channelAdapter?.data?.size == 2 })
    val list = sheet()!!.binding.paymentRecyclerView
    list.laidOutAsAPhone()
    list.getChildAt(row).performClick()
    assertTrue(StandIn.waitFor { payer()?.isResumed == true })
    payer()!!.binding.run { nameInput.setText("Ana Souza"); cpfInput.setText("12345678901"); confirmButton.performClick() }
}

@RunWith(DeviceRunner::class)
class PurchasePlansPageTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun aChannelWhosePageTypeIsNativeShowsThePlansAndAPlansPaymentSheetLeavesTheOrderUnpaid() {
        // The server names the native purchase page (type 1) for this channel.
        val data = JsonParser.parseString(File("stubs/server/data.json").readText()).asJsonObject
        data.getAsJsonObject("vip").addProperty("paymentType", 1)
        val file = File.createTempFile("vip-native", ".json").apply { deleteOnExit(); writeText(data.toString()) }
        val store = VipConfig.mmkv
        val stamp = VipConfig.channelTipTimestampKey
        val keptType = store.decodeInt("vip_page_type").takeIf { store.containsKey("vip_page_type") }
        val keptStamp = store.decodeLong(stamp).takeIf { store.containsKey(stamp) }
        store.removeValueForKey("vip_page_type")
        store.removeValueForKey(stamp)
        val server = StandIn.pick(BackendServer.start(file))
        try {
            StandIn.signIn(server, "plans@example.com")
            // The main screen fetches the page type on start.
            StandIn.open(MainActivity::class.java)
            assertTrue(StandIn.waitFor { store.decodeInt("vip_page_type") == 1 })
            while (shadowOf(app).nextStartedActivity != null) Unit
            // The mine tab's VIP card (source 22) opens the purchase page, now in its native layout.
            ActivityLauncher.startPremiumPurchase(app, 0, null, 22)
            val activity = StandIn.open(PremiumPurchaseWebViewActivity::class.java, shadowOf(app).nextStartedActivity)
            assertEquals(View.VISIBLE, activity.binding.ctlVip.visibility)
            assertEquals(View.GONE, activity.binding.flWeb.visibility)
            // The premium plans from the server (vipType 2) fill the grid, and the first is chosen.
            assertTrue(StandIn.waitFor { activity.purchaseAdapter?.data?.isNotEmpty() == true })
            assertEquals(listOf(9103L), activity.purchaseAdapter!!.data.map { it.id })
            assertEquals(9103L, activity.viewModel.selectedSellInfo?.id)
            // Pay now: the payment sheet lists the server's channels.
            assertTrue(StandIn.waitFor { VipConfig.isPaymentChannelAbort() })
            activity.binding.tvMonth.performClick()
            // The wallet.
            payAsABrazilianPayer({ activity.paymentChannelDialog }, 1) { activity.tipPopup }
            // The order for the chosen plan is made, and the billing stand-in leaves it unpaid.
            assertTrue(StandIn.waitFor { server.records("orders").isNotEmpty() })
            val order = server.records("orders").single()
            assertEquals("vip", order.get("kind").asString)
            assertEquals(9103L, order.get("productId").asLong)
            assertEquals(2, order.get("paymentChannelId").asInt)
            assertEquals(0, order.get("status").asInt)
            assertFalse(VipManager.lazyHolder.value.isVipValid())
        } finally {
            StandIn.stop(server)
            keptType?.let { store.encode("vip_page_type", it) } ?: store.removeValueForKey("vip_page_type")
            keptStamp?.let { store.encode(stamp, it) } ?: store.removeValueForKey(stamp)
        }
    }

    @Test
    fun theMeTabsPremiumOpensThePlansWhosePayNowShowsAtAFingersSizeAndOpensThePaymentSheet() {
        val server = StandIn.start()
        MineTab.forgetAccounts()
        try {
            val tab = MineTab()
            tab.signIn(server, "5550142")
            // The main screen fetches the page type on start: this channel's is the native page.
            assertTrue(StandIn.waitFor { VipConfig.mmkv.decodeInt("vip_page_type") == 1 })
            tab.click(tab.mine.binding.clVip)
            val page = StandIn.open(PremiumPurchaseWebViewActivity::class.java, StandIn.nextScreen()!!)
            assertTrue(StandIn.waitFor { page.purchaseAdapter?.data?.isNotEmpty() == true && VipConfig.isPaymentChannelAbort() })
            val root = page.window.decorView
            root.laidOutAsAPhone()
            val payNow = page.binding.tvMonth
            val least = 40 * page.resources.displayMetrics.density
            assertTrue("${payNow.width}x${payNow.height}", payNow.isShown && payNow.height >= least && payNow.width >= least && payNow.text.isNotEmpty())
            tab.click(payNow)
            assertTrue(StandIn.waitFor { page.paymentChannelDialog?.channelAdapter?.data?.size == 2 })
        } finally {
            StandIn.stop(server)
            MineTab.forgetAccounts()
        }
    }

    @Test
    fun aMemberOnAShorterPlanSeesTheMeTabsUpgradeOfferWhichOpensThePlansWhoseOfferMakesAnUnpaidUpgradeOrder() {
        // Data.json's account bought the one-month standard plan earlier (order 4242); the twelve-month one is on sale.
        val data = JsonParser.parseString(File("stubs/server/data.json").readText()).asJsonObject
        data.getAsJsonArray("users")[0].asJsonObject.add("vipInfos", JsonParser.parseString(
            """{"vipType":1,"endDate":${System.currentTimeMillis() + 3 * 86_400_000L},"sellId":9101,"orderId":4242}"""))
        val file = File.createTempFile("vip-upgrade", ".json").apply { deleteOnExit(); writeText(data.toString()) }
        val server = StandIn.pick(BackendServer.start(file))
        MineTab.forgetAccounts()
        try {
            val tab = MineTab()
            tab.signIn(server, "5550100")
            assertTrue(StandIn.waitFor { VipConfig.mmkv.decodeInt("vip_page_type") == 1 })
            val offer = tab.mine.binding.premiumPlanUpgrade
            assertTrue(StandIn.waitFor { offer.isShown })
            val root = tab.main.window.decorView
            root.laidOutAsAPhone()
            assertTrue("${offer.width}x${offer.height}", offer.height >= 40 * offer.resources.displayMetrics.density && offer.width > 0)
            tab.click(offer)
            val page = StandIn.open(PremiumPurchaseWebViewActivity::class.java, StandIn.nextScreen()!!)
            val upgrade = page.binding.premiumPlanUpgradeLayout
            val tip = upgrade.findViewById<TextView>(R.id.tv_upgrade_tip)
            assertTrue(StandIn.waitFor { tip.text.isNotEmpty() && page.purchaseAdapter?.data?.isNotEmpty() == true && VipConfig.isPaymentChannelAbort() })
            assertTrue(upgrade.isShown)
            assertEquals("Your 1 month plan can become 12 months", tip.text.toString())
            // The offer picked, the wallet pays for it: an upgrade order of the bought one, which billing leaves unpaid.
            tab.click(upgrade)
            payAsABrazilianPayer({ page.paymentChannelDialog }, 1) { page.tipPopup }
            assertTrue(StandIn.waitFor { server.records("orders").isNotEmpty() })
            val order = server.records("orders").single()
            assertEquals(order.toString(), listOf("upgrade", "4242", "9102", "0"), listOf("kind", "srcOrderId", "productId", "status").map { order.get(it)?.asString })
        } finally {
            StandIn.stop(server)
            MineTab.forgetAccounts()
        }
    }

    @Test
    fun aMemberWhosePlanEndsInThreeDaysSeesTheRenewBubbleWithItsWordsAndThePerksSideBySide() {
        val data = JsonParser.parseString(File("stubs/server/data.json").readText()).asJsonObject
        data.getAsJsonArray("users")[0].asJsonObject.add("vipInfos", JsonParser.parseString(
            """{"vipType":2,"endDate":${System.currentTimeMillis() + 3 * 86_400_000L + 3_600_000L}}"""))
        val file = File.createTempFile("vip-ending", ".json").apply { deleteOnExit(); writeText(data.toString()) }
        val server = StandIn.pick(BackendServer.start(file))
        MineTab.forgetAccounts()
        try {
            val tab = MineTab()
            tab.signIn(server, "5550100")
            assertTrue(StandIn.waitFor { VipConfig.mmkv.decodeInt("vip_page_type") == 1 })
            tab.click(tab.mine.binding.clVip)
            val page = StandIn.open(PremiumPurchaseWebViewActivity::class.java, StandIn.nextScreen()!!)
            val bubble = page.binding.layoutVipBubble
            val rights = page.binding.rlVipRights
            assertTrue(StandIn.waitFor { bubble.isShown && (rights.adapter?.itemCount ?: 0) >= 2 })
            assertEquals("Premium ends in 3 days. Renew now to keep watching after these 3 days.", bubble.findViewById<TextView>(R.id.content_text).text.toString())
            page.window.decorView.laidOutAsAPhone()
            // The perks side by side across the screen, each its icon over its word.
            val first = rights.shownRow(0)
            val second = rights.findViewHolderForAdapterPosition(1)!!.itemView
            assertTrue("${first.left}..${second.right} of ${rights.width}", second.top == first.top && second.left >= first.right && second.right <= rights.width)
            assertTrue(first.findViewById<View>(R.id.tv_title).top >= first.findViewById<View>(R.id.iv_icon).bottom)
        } finally {
            StandIn.stop(server)
            MineTab.forgetAccounts()
        }
    }

    @Test
    fun aNonMembersPremiumPageShowsNoRenewBubbleAndNamesWhatItsTicketAndPremiumCodeRowsOpen() {
        // Premium codes are on sale (a redeem group), and the film-ticket campaign is on.
        val data = JsonParser.parseString(File("stubs/server/data.json").readText()).asJsonObject
        data.getAsJsonObject("vip").add("redeemGroups", JsonParser.parseString("""[{"id":1,"name":"Admins"}]"""))
        val file = File.createTempFile("vip-codes", ".json").apply { deleteOnExit(); writeText(data.toString()) }
        val server = StandIn.pick(BackendServer.start(file))
        MineTab.forgetAccounts()
        val config = ConfigKeys.kv
        val keptOn = config.decodeBool("shareFissionOn").takeIf { config.containsKey("shareFissionOn") }
        try {
            val loaded = AtomicBoolean()
            AppConfigManager.getInstance().requestConfig { loaded.set(true) }
            assertTrue(StandIn.waitFor { loaded.get() })
            val tab = MineTab()
            tab.signIn(server, "5550143")
            assertTrue(StandIn.waitFor { VipConfig.mmkv.decodeInt("vip_page_type") == 1 })
            tab.click(tab.mine.binding.clVip)
            val page = StandIn.open(PremiumPurchaseWebViewActivity::class.java, StandIn.nextScreen()!!)
            val benefits = page.premiumAdapter!!
            assertTrue(StandIn.waitFor { benefits.data.map { it.itemType }.containsAll(listOf(1, 2)) && page.viewModel.discountListLiveData.value != null })
            assertFalse(page.binding.layoutVipBubble.isShown)
            page.window.decorView.laidOutAsAPhone()
            val words = listOf(1, 2).map { type ->
                val row = page.binding.recyclerVipExtraBenefit.shownRow(benefits.data.indexOfFirst { it.itemType == type })
                assertTrue("${row.width}x${row.height}", row.fitsAFinger())
                ((row as ViewGroup).getChildAt(1) as TextView).text.toString()
            }
            assertEquals(listOf("Get free movie tickets", "Buy a premium code"), words)
        } finally {
            StandIn.stop(server)
            MineTab.forgetAccounts()
            keptOn?.let { config.encode("shareFissionOn", it) } ?: config.removeValueForKey("shareFissionOn")
        }
    }

    @Test
    fun theNativePagesFilmTicketItemOpensTheServersTicketCampaignPageWhoseCopyButtonCopiesTheInvitation() {
        val server = StandIn.start()
        val store = VipConfig.mmkv
        val keptType = store.decodeInt("vip_page_type").takeIf { store.containsKey("vip_page_type") }
        val config = ConfigKeys.kv
        val keptOn = config.decodeBool("shareFissionOn").takeIf { config.containsKey("shareFissionOn") }
        val keptUrl = config.decodeString("shareFissionUrl")
        try {
            StandIn.signIn(server, "tickets@example.com")
            // The start's config groups (the ticket campaign is the share_fission group), and a channel whose page is native.
            val loaded = AtomicBoolean()
            AppConfigManager.getInstance().requestConfig { loaded.set(true) }
            assertTrue(StandIn.waitFor { loaded.get() })
            store.encode("vip_page_type", 1)
            ActivityLauncher.startPremiumPurchase(app, 0, null, 22)
            val activity = StandIn.open(PremiumPurchaseWebViewActivity::class.java, shadowOf(app).nextStartedActivity)
            // The campaign is on: the extra benefits list the film-ticket item, and a tap opens the campaign's page.
            val list = activity.binding.recyclerVipExtraBenefit
            val position = activity.premiumAdapter!!.data.indexOfFirst { (it as VipExtraBenefit).itemType == 1 }
            assertTrue(position >= 0)
            list.laidOutAsAPhone()
            list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
            val page = StandIn.nextScreen()!!
            assertEquals(WebViewActivity::class.java.name, page.component!!.className)
            assertTrue(page.getStringExtra("url_key"), page.getStringExtra("url_key")!!.startsWith(server.url + "h5/tickets"))
            // The campaign page's copy button (its bridge's shareCopy) puts the invitation on the clipboard.
            val campaign = StandIn.open(WebViewActivity::class.java, page)
            val invitation = "Free film tickets: ${server.url}h5/tickets?code=7"
            (shadowOf(campaign.binding.wvWebView).getJavascriptInterface("androidClilent") as WebViewJsBridge2).shareCopy(invitation)
            val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            assertTrue(StandIn.waitFor { clipboard.primaryClip?.getItemAt(0)?.text?.toString() == invitation })
        } finally {
            StandIn.stop(server)
            keptType?.let { store.encode("vip_page_type", it) } ?: store.removeValueForKey("vip_page_type")
            keptOn?.let { config.encode("shareFissionOn", it) } ?: config.removeValueForKey("shareFissionOn")
            keptUrl?.let { config.encode("shareFissionUrl", it) } ?: config.removeValueForKey("shareFissionUrl")
        }
    }

    @Test
    fun withThePaymentChannelsStoppedPayNowShowsTheChannelErrorInsteadOfThePaymentSheet() {
        // The server's VIP config says the payment channels are stopped.
        val data = JsonParser.parseString(File("stubs/server/data.json").readText()).asJsonObject
        data.getAsJsonArray("configItems").map { it.asJsonObject }.first { it.get("key").asString == "is_payment_channel_abort" }.addProperty("value", "true")
        val file = File.createTempFile("vip-stopped", ".json").apply { deleteOnExit(); writeText(data.toString()) }
        val store = VipConfig.mmkv
        val keptType = store.decodeInt("vip_page_type").takeIf { store.containsKey("vip_page_type") }
        val keptAbort = store.decodeString("is_payment_channel_abort")
        store.removeValueForKey("is_payment_channel_abort")
        val server = StandIn.pick(BackendServer.start(file))
        try {
            StandIn.signIn(server, "stopped@example.com")
            store.encode("vip_page_type", 1)
            ActivityLauncher.startPremiumPurchase(app, 0, null, 22)
            val activity = StandIn.open(PremiumPurchaseWebViewActivity::class.java, shadowOf(app).nextStartedActivity)
            // The page loads its config, then pay now tells of the stopped channels and opens no sheet.
            assertTrue(StandIn.waitFor { store.containsKey("is_payment_channel_abort") })
            activity.binding.tvMonth.performClick()
            assertTrue(StandIn.waitFor { activity.supportFragmentManager.findFragmentByTag("VipPurchaseChannelError") != null })
            assertNull(activity.paymentChannelDialog)
        } finally {
            StandIn.stop(server)
            keptType?.let { store.encode("vip_page_type", it) } ?: store.removeValueForKey("vip_page_type")
            keptAbort?.let { store.encode("is_payment_channel_abort", it) } ?: store.removeValueForKey("is_payment_channel_abort")
        }
    }
}

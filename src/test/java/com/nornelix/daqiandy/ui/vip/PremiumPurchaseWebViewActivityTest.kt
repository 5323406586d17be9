package com.nornelix.daqiandy.ui.vip

import android.app.Activity
import android.content.Intent
import app.store.UserSession
import com.nornelix.base.Success
import com.nornelix.daqiandy.DeviceRunner
import com.nornelix.daqiandy.StandIn
import com.nornelix.daqiandy.app.AppDataManager
import com.nornelix.daqiandy.app.SecurityKeyFetcher
import com.nornelix.daqiandy.config.ServerUrlCache
import com.nornelix.daqiandy.member.VipManager
import com.nornelix.daqiandy.requestBody.EmailLoginBody
import com.nornelix.daqiandy.requestBody.SendEmailCodeBody
import com.nornelix.daqiandy.ui.login.frg.LoginRepository
import kotlinx.coroutines.runBlocking
import launcher.ActivityLauncher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import server.BackendServer

/** Signs in by mail through the login screen's repository, with the code the server sent (after the security key, as the start fetches it). */
fun signIn(server: BackendServer, email: String = "vip@example.com") = runBlocking {
    SecurityKeyFetcher.run(AppDataManager.instance, listOf(ServerUrlCache.getCurrentServer()), 0)
    val login = LoginRepository()
    login.sendEmailCode(SendEmailCodeBody("google", "google", 1, "US", email, "com.hugewaves.vidiwave", ""))
    val code = server.records("codes").last { it.get("to").asString == email }.get("code").asString
    val user = (login.emailLogin(EmailLoginBody(code, "device-1", channel = "google", packageName = "com.hugewaves.vidiwave",
        channelName = "google", countryCode = "US", version = "1", email = email, guid = "device-1", trustDevice = true)) as Success).data
    UserSession.saveUser(user)
}

/** The screens a test opens, destroyed after it so that their loads reach no later test. */
class Screens {
    private val opened = ArrayList<ActivityController<*>>()

    fun <T : Activity> open(type: Class<T>, intent: Intent? = null, prepare: (T) -> Unit = {}): T =
        Robolectric.buildActivity(type, intent).also { opened.add(it); prepare(it.get()) }.setup().get()

    fun close() = opened.reversed().forEach { it.destroy() }
}

@RunWith(DeviceRunner::class)
class PremiumPurchaseWebViewActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private val screens = Screens()

    @After
    fun close() = screens.close()

    @Test
    fun theMineVipCardOpensTheServersPayPageAndAReportedPaymentLeavesTheMemberUnpaid() {
        val server = StandIn.start()
        try {
            signIn(server)
            // What the mine tab's VIP card starts (MineVipClickListener, source 22).
            ActivityLauncher.startPremiumPurchase(app, 0, null, 22)
            val activity = screens.open(PremiumPurchaseWebViewActivity::class.java, shadowOf(app).nextStartedActivity)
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
            server.stop()
        }
    }
}

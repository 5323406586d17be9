package com.nornelix.daqiandy.widgets

import android.app.Activity
import android.os.Looper
import android.view.View
import app.logging2.AppHelper
import app.network.VipApi
import com.google.gson.JsonParser
import com.hugewaves.vidiwave.R
import com.nornelix.daqiandy.DeviceRunner
import com.nornelix.daqiandy.StandIn
import com.nornelix.daqiandy.bean.VipRedeemCodeBodyBean
import com.nornelix.daqiandy.config.AdFrequencyConfig
import com.nornelix.daqiandy.config.AdsConfig
import com.nornelix.daqiandy.ui.filmdetail.VideoContentActivity
import com.nornelix.daqiandy.ui.filmdetail.VideoContentLauncher
import com.nornelix.daqiandy.widgets.ads.AdsDialogFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.BackendServer
import java.io.File
import java.time.Duration

/** What the film page lays over the film: the player's renew reminder and the server's own ad. */
@RunWith(DeviceRunner::class)
class FilmPageNoticesTest {
    @get:Rule
    val standIn = StandIn.Running(StandIn::forgetDatabase)

    /** Film 1002 as a home card opens it, once its first episode plays. */
    private fun open(): VideoContentActivity {
        val home = StandIn.open(Activity::class.java)
        VideoContentLauncher.startVideoActivity(home, 1002L, inputType = "home")
        val activity = StandIn.open(VideoContentActivity::class.java, StandIn.nextScreen()!!)
        assertTrue(StandIn.waitFor { activity.getPlayer().jzDataSource?.currentUrl?.toString()?.endsWith("/media/100201/720.m3u8") == true })
        return activity
    }

    @Test
    // The player's 15 s watch gate reads System.currentTimeMillis() in this package's classes: Robolectric moves it
    // with the looper's idleFor only in the classes it instruments.
    @Config(instrumentedPackages = ["com.nornelix.daqiandy.ui.filmdetail"])
    fun aMemberWithAWeekLeftIsRemindedToRenewInThePlayerUntilTheCountdownRunsOut() {
        StandIn.signIn(standIn.server)
        runBlocking { AppHelper.getInstance().create(VipApi::class.java).redeemVipCode(VipRedeemCodeBodyBean("", "WEEK7VIP", "", null, null)) }
        // Signed in again as the member that the code made.
        StandIn.signIn(standIn.server)
        val activity = open()
        val reminder = activity.binding.detailPlayer.binding.countdownLayout.root
        // After 15 s of watching with no tap on the player, the next tick asks the server whether to remind.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16))
        activity.getPlayer().onProgress(1, 16_000, 2_700_000)
        assertTrue(StandIn.waitFor { reminder.visibility == View.VISIBLE })
        // The ring counts down its five seconds; at its end the reminder goes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertTrue(StandIn.waitFor(1) { reminder.visibility == View.GONE })
    }

    @Test
    fun aGuestIsShownTheServersOwnAdInADialogThatItsCloseButtonCloses() {
        // The server switches on the film page's ad dialog (ad place 1017) and gives it its own ad.
        val data = JsonParser.parseString(File("stubs/server/data.json").readText()).asJsonObject
        data.getAsJsonArray("adLocations").add(JsonParser.parseString("""{"id":1017,"enable":true,"width":320,"height":500}"""))
        data.getAsJsonArray("banners").add(JsonParser.parseString("""{"id":3103,"locationId":1017,"title":"Films without ads","imageUrl":"{base}/img/ad3101.png"}"""))
        val file = File.createTempFile("dialogad", ".json").apply { deleteOnExit(); writeText(data.toString()) }
        val server = StandIn.pick(BackendServer.start(file))
        // The dialog ad comes on one visit in seven (the default cycle): this is the seventh since it last came.
        val visits = AppHelper.getIntValue(AdFrequencyConfig.mmkv, AdFrequencyConfig.adShowCountKey, 0)
        AdFrequencyConfig.setAdShowCount(7)
        try {
            val activity = open()
            var dialog: AdsDialogFragment? = null
            assertTrue(StandIn.waitFor { dialog = activity.supportFragmentManager.findFragmentByTag("adsDialogFragment") as AdsDialogFragment?; dialog?.isResumed == true })
            assertEquals(3103L, dialog!!.adsBean?.ownerAds?.id)
            assertEquals(View.VISIBLE, dialog!!.binding.adsView.findViewById<View>(R.id.ctl_ads).visibility)
            dialog!!.binding.llClose.performClick()
            assertTrue(StandIn.waitFor(5) { !dialog!!.isAdded })
        } finally {
            StandIn.stop(server)
            AdsConfig.adIdList.clear()
            AdFrequencyConfig.setAdShowCount(visits)
        }
    }
}

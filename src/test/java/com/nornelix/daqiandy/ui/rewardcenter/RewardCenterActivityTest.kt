package com.nornelix.daqiandy.ui.rewardcenter

import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import app.push.PushTargetIntent
import com.hugewaves.vidiwave.R
import com.nornelix.daqiandy.DeviceRunner
import com.nornelix.daqiandy.StandIn
import com.nornelix.daqiandy.service.MyFirebaseMessagingService
import com.nornelix.daqiandy.ui.filmlibrary.FilmLibraryActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(DeviceRunner::class)
class RewardCenterActivityTest {
    @Test
    fun aTaskNotificationOpensTheCentreAndEarnsTheTasksCoinsOnceADay() {
        val server = StandIn.start()
        try {
            StandIn.signIn(server, "rewards@example.com")
            // The reward-centre task notification (push kind 22) with the check-in task.
            val intent = PushTargetIntent(Robolectric.buildService(MyFirebaseMessagingService::class.java).get(), "checkin", 0).invoke() as Intent
            val activity = StandIn.open(RewardCenterActivity::class.java, intent)
            val web = shadowOf(activity.binding.wvWebView)
            // The centre's page comes from the server's "configs" group.
            assertTrue(StandIn.waitFor { web.lastLoadedUrl?.endsWith("/h5/rewards") == true })
            assertTrue(StandIn.waitFor { activity.viewModel.toastCenterStr.value == activity.getString(R.string.report_success) })
            assertEquals(listOf(10), server.records("tasks").map { it.get("coins").asInt })
            // The same task again today is refused, and the centre shows the server's words.
            activity.viewModel.submitTask(activity, "checkin")
            assertTrue(StandIn.waitFor { activity.viewModel.toastCenterStr.value == "This task is already done" })
            assertEquals(1, server.records("tasks").size)
            // The page's watch-a-film task opens the film library.
            (web.getJavascriptInterface("androidClilent") as RewardCenterJsInterface).watchVideo("watch")
            assertEquals(FilmLibraryActivity::class.java.name, StandIn.nextScreen()?.component?.className)
        } finally {
            StandIn.stop(server)
        }
    }

    @Test
    fun theCentresShareHandsTheSystemShareTheRewardTextWithThePagesLink() {
        val server = StandIn.start()
        try {
            StandIn.signIn(server, "sharer@example.com")
            val intent = PushTargetIntent(Robolectric.buildService(MyFirebaseMessagingService::class.java).get(), "checkin", 0).invoke() as Intent
            val activity = StandIn.open(RewardCenterActivity::class.java, intent)
            // The device's system share sheet.
            val chooser = ComponentName("android", "com.android.internal.app.ChooserActivity")
            shadowOf(activity.packageManager).addActivityIfNotPresent(chooser)
            shadowOf(activity.packageManager).addIntentFilterForActivity(chooser, IntentFilter(Intent.ACTION_CHOOSER).apply { addCategory(Intent.CATEGORY_DEFAULT) })
            // The page's share button, with the page's link.
            val web = shadowOf(activity.binding.wvWebView)
            (web.getJavascriptInterface("androidClilent") as RewardCenterJsInterface).share(server.url + "h5/rewards?code=7")
            val next = StandIn.nextScreen()
            assertNotNull(ShadowToast.getTextOfLatestToast(), next)
            val shared = next!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
            assertEquals("Join me and earn rewards while you watch: ${server.url}h5/rewards?code=7&from=android&udfrom=h5share", shared.getStringExtra(Intent.EXTRA_TEXT))
        } finally {
            StandIn.stop(server)
        }
    }

    @Test
    fun theCentresFullPageOpensOnItsLinkAndItsCopyButtonCopies() {
        val server = StandIn.start()
        try {
            StandIn.signIn(server, "fullpage@example.com")
            val intent = PushTargetIntent(Robolectric.buildService(MyFirebaseMessagingService::class.java).get(), "checkin", 0).invoke() as Intent
            val centre = StandIn.open(RewardCenterActivity::class.java, intent)
            // The page opens one of its links full-screen.
            val link = server.url + "h5/rewards/spin"
            (shadowOf(centre.binding.wvWebView).getJavascriptInterface("androidClilent") as RewardCenterJsInterface).openFullWebview(link)
            val full = StandIn.open(RewardCenterSkipActivity::class.java, StandIn.nextScreen()!!)
            val web = shadowOf(full.binding.wvWebView)
            assertEquals(link, web.lastLoadedUrl)
            // That page's copy button puts its text on the clipboard and says so.
            (web.getJavascriptInterface("androidClilent") as RewardCenterSkipJsInterface).copy("SPIN7")
            val clipboard = full.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            assertEquals("SPIN7", clipboard.primaryClip?.getItemAt(0)?.text?.toString())
            assertEquals(full.getString(R.string.share_copy), ShadowToast.getTextOfLatestToast())
        } finally {
            StandIn.stop(server)
        }
    }

    @Test
    fun theFullPageFollowsAndOpensOnlyTheServersPages() {
        val server = StandIn.start()
        try {
            val link = server.url + "h5/rewards/spin"
            val full = StandIn.open(RewardCenterSkipActivity::class.java, Intent(RuntimeEnvironment.getApplication(), RewardCenterSkipActivity::class.java).putExtra("url", link))
            val web = shadowOf(full.binding.wvWebView)
            // A link on the page to another site is not followed here.
            web.webViewClient.shouldOverrideUrlLoading(full.binding.wvWebView, "https://example.com/spin")
            assertEquals(link, web.lastLoadedUrl)
            // The page asks to open another site's page full-screen: that screen loads nothing.
            (web.getJavascriptInterface("androidClilent") as RewardCenterSkipJsInterface).openFullWebview("https://example.com/spin")
            assertNull(shadowOf(StandIn.open(RewardCenterSkipActivity::class.java, StandIn.nextScreen()!!).binding.wvWebView).lastLoadedUrl)
        } finally {
            StandIn.stop(server)
        }
    }
}

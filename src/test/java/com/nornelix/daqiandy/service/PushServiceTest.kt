package com.nornelix.daqiandy.service

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.app.NotificationCompat
import androidx.work.WorkManager
import app.logupload.LogUploadManager2
import com.google.firebase.messaging.RemoteMessage
import com.nornelix.daqiandy.DeviceRunner
import com.nornelix.daqiandy.StandIn
import com.nornelix.daqiandy.logupload.UploadStage
import com.nornelix.daqiandy.ui.main.MainActivity
import com.nornelix.daqiandy.ui.splash.SplashActivity
import com.nornelix.daqiandy.ui.sportlive.SportLiveTVActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import app.logging2.AppHelper
import app.network.FilmService
import com.hugewaves.vidiwave.R
import com.nornelix.base.BaseApplication
import com.nornelix.base.dialog.LoginAuthorizationDialog
import com.nornelix.daqiandy.app.ApplicationLifecycleController
import com.nornelix.daqiandy.requestBody.ApplyOriginalPermitBody
import kotlinx.coroutines.runBlocking

@RunWith(DeviceRunner::class)
class PushServiceTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun aDataMessageShowsItsNotificationWhoseTapStartsTheAppWithTheMessage() {
        // The service that the manifest registers for the messages Firebase delivers.
        val registered = app.packageManager.queryIntentServices(Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.packageName), 0)
        assertEquals(MyFirebaseMessagingService::class.java.name, registered.single().serviceInfo.name)
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create()
        try {
            val data = Bundle().apply {
                putString("id", "77")
                putString("redirectCategory", "5")
                putString("notificationTitle", "A new reply")
                putString("notificationContent", "Someone answered your comment")
            }
            service.get().onMessageReceived(RemoteMessage(data))

            val shown = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications.single()
            assertEquals("A new reply", shown.extras.getString(NotificationCompat.EXTRA_TITLE))
            // The app is not running, so the tap goes through the splash, which routes the message's category.
            val tap = shadowOf(shown.contentIntent).savedIntent
            assertEquals(SplashActivity::class.java.name, tap.component!!.className)
            assertEquals("5", tap.getStringExtra("redirectCategory"))
            assertEquals("77", tap.getStringExtra("notification_id"))
        } finally {
            service.destroy()
        }
    }

    @Test
    fun aNewTokenReachesTheServerForTheSignedInUserWhileTheMainScreenIsOpen() {
        val server = StandIn.start()
        val user = StandIn.signIn(server)
        StandIn.open(MainActivity::class.java, Intent(app, MainActivity::class.java))
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create()
        try {
            service.get().onNewToken("push-token-1")
            assertTrue(StandIn.waitFor {
                server.records("pushTokens").any { it.get("token").asString == "push-token-1" && it.get("owner").asString == user.uid.toString() }
            })
        } finally {
            service.destroy()
            StandIn.stop(server)
        }
    }

    @Test
    fun aLogCollectMessageKeepsItsTaskAndQueuesTheLogsPreparationAndUpload() {
        val server = StandIn.start()
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create()
        try {
            service.get().onMessageReceived(RemoteMessage(Bundle().apply {
                putString("event", "client_log_collect")
                putString("taskId", "collect-77")
            }))
            // The command is taken on the log upload executor: kept as the active task at its first stage, and its
            // preparation with the upload after it queued as the one log upload work.
            val work = { WorkManager.getInstance(app).getWorkInfosForUniqueWork("xlog-upload-active").get() }
            assertTrue(StandIn.waitFor { LogUploadManager2().loadState().activeTask?.command?.commandId == "collect-77" && work().size == 2 })
            assertEquals(UploadStage.PREPARING, LogUploadManager2().loadState().activeTask!!.stage)
        } finally {
            service.destroy()
            StandIn.stop(server)
        }
    }

    @Test
    fun aMatchMessageWhileTheAppRunsShowsANotificationWhoseTapOpensTheMatch() {
        val server = StandIn.start()
        StandIn.open(MainActivity::class.java, Intent(app, MainActivity::class.java))
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create()
        try {
            service.get().onMessageReceived(RemoteMessage(Bundle().apply {
                putString("id", "78")
                putString("redirectCategory", "20")
                putString("linkTargetId", "2")
                putString("extParamStr", "{\"matchType\":9001}")
                putString("notificationTitle", "Kick-off")
                putString("notificationContent", "The match starts now")
            }))
            val shown = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications.single()
            // The main screen runs, so the tap opens the match itself, with the message's target and extension.
            val tap = shadowOf(shown.contentIntent).savedIntent
            assertEquals(SportLiveTVActivity::class.java.name, tap.component!!.className)
            assertEquals(9001, tap.getIntExtra("matchType", 0))
            assertEquals(2L, tap.getLongExtra("matchId", 0))
        } finally {
            service.destroy()
            StandIn.stop(server)
        }
    }

    @Test
    fun aCricketMessageWithoutATargetWhileTheAppRunsStillShowsItsNotification() {
        val server = StandIn.start()
        StandIn.open(MainActivity::class.java, Intent(app, MainActivity::class.java))
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create()
        try {
            service.get().onMessageReceived(RemoteMessage(Bundle().apply {
                putString("redirectCategory", "24")
                putString("linkTargetId", "")
                putString("notificationTitle", "Cricket")
                putString("notificationContent", "The highlights are up")
            }))
            val shown = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications.single()
            assertEquals("Cricket", shown.extras.getString(NotificationCompat.EXTRA_TITLE))
        } finally {
            service.destroy()
            StandIn.stop(server)
        }
    }

    @Test
    fun aSignInAskedOnAnotherDeviceIsAllowedFromTheQuestionThePushShowsOnTheOpenScreen() {
        val server = StandIn.start()
        val user = StandIn.signIn(server)
        val main = StandIn.open(MainActivity::class.java, Intent(app, MainActivity::class.java))
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create()
        val foreground = ApplicationLifecycleController.instance.foreground
        val wasForeground = foreground.get()
        try {
            // Another device asks to sign in to the account; the push comes while the app is in front.
            val asked = runBlocking { AppHelper.getInstance().create(FilmService::class.java).applyOriginalPermit(ApplyOriginalPermitBody.setData(user.email, null, null, false)) }
            foreground.set(true)
            service.get().onMessageReceived(RemoteMessage(Bundle().apply {
                putString("redirectCategory", "36")
                putString("extParamStr", """{"applyId":${asked.data!!.id},"deviceName":"Pixel 9","account":"${user.email}","uid":${user.uid},"accountType":2}""")
            }))
            shadowOf(Looper.getMainLooper()).idle()
            val ask = main.supportFragmentManager.findFragmentByTag("AuthorizationLogin") as LoginAuthorizationDialog
            // The asking device's name stands out in the question, white and underlined.
            val text = ask.binding.tvContent.text as Spanned
            val name = text.getSpans(0, text.length, ClickableSpan::class.java).single()
            assertEquals("Pixel 9", text.subSequence(text.getSpanStart(name), text.getSpanEnd(name)).toString())
            val paint = TextPaint().also { name.updateDrawState(it) }
            assertTrue(paint.isUnderlineText)
            assertEquals(app.getColor(R.color.white), paint.color)
            ask.binding.tvAllow.performClick()
            assertTrue(StandIn.waitFor { server.records("permits").single().get("status").asInt == 1 })
        } finally {
            foreground.set(wasForeground)
            service.destroy()
            StandIn.stop(server)
        }
    }

    @Test
    fun aSignInAskedWhileTheAppIsInTheBackgroundIsAskedWhenTheMainScreenOpens() {
        val server = StandIn.start()
        val user = StandIn.signIn(server)
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create()
        val foreground = ApplicationLifecycleController.instance.foreground
        val wasForeground = foreground.get()
        try {
            // The push comes while the app is in the background, and the user comes back to a new main screen.
            foreground.set(false)
            service.get().onMessageReceived(RemoteMessage(Bundle().apply {
                putString("redirectCategory", "36")
                putString("extParamStr", """{"applyId":1,"deviceName":"Pixel 9","account":"${user.email}","uid":${user.uid},"accountType":2}""")
            }))
            foreground.set(true)
            val main = StandIn.open(MainActivity::class.java, Intent(app, MainActivity::class.java))
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(main.supportFragmentManager.findFragmentByTag("AuthorizationLogin") is LoginAuthorizationDialog)
            assertFalse(BaseApplication.instance.hasPushOriginLoginBean)
        } finally {
            foreground.set(wasForeground)
            service.destroy()
            StandIn.stop(server)
        }
    }
}

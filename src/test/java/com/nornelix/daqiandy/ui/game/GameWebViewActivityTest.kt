package com.nornelix.daqiandy.ui.game

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import app.jsbridge.JsBridge
import com.nornelix.daqiandy.DeviceRunner
import com.nornelix.daqiandy.StandIn
import com.nornelix.daqiandy.fitsAFinger
import com.nornelix.daqiandy.laidOutAsAPhone
import com.nornelix.daqiandy.ui.mine.MineViewModel
import com.nornelix.daqiandy.ui.mine.gameItemClickLambda
import com.nornelix.daqiandy.ui.vip.payAsABrazilianPayer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import androidx.test.platform.app.InstrumentationRegistry
import android.os.Looper
import android.widget.TextView
import com.hugewaves.vidiwave.R
import dialog.CommonDialogFragment
import dialog.SingleButtonDialogFragment
import server.BackendServer
import java.time.Duration

@RunWith(DeviceRunner::class)
class GameWebViewActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    /** Opens the game of the mine tab's games row (from the server) with a tap, until its page runs. */
    private fun openGame(server: BackendServer): GameWebViewActivity {
        StandIn.signIn(server, "games@example.com")
        val mine = MineViewModel()
        mine.loadGames()
        assertTrue(StandIn.waitFor { mine.gameListLiveData.value?.isNotEmpty() == true })
        val game = mine.gameListLiveData.value!!.single()
        val main = StandIn.open(FragmentActivity::class.java)
        runBlocking { gameItemClickLambda(game, mine, main) }
        val intent: Intent = StandIn.nextScreen()!!
        assertEquals(GameWebViewActivity::class.java.name, intent.component?.className)
        val activity = StandIn.open(GameWebViewActivity::class.java, intent)
        // The package is fetched from the server, unpacked, and its page runs in the web view.
        assertTrue(StandIn.waitFor { shadowOf(activity.binding.webView).lastLoadedUrl?.endsWith("/games/App_501/index.html") == true })
        return activity
    }

    @Test
    fun aGameFromTheMineListRunsFromItsPackageAndItsPurchaseStaysUnpaid() {
        val server = StandIn.start()
        try {
            val activity = openGame(server)
            val web = shadowOf(activity.binding.webView)
            assertTrue(web.lastLoadedUrl!!.startsWith("file://" + app.filesDir.path))
            // The game asks to pay through its bridge: the payment sheet lists the server's channels.
            (web.getJavascriptInterface("android_tools") as JsBridge).androidPay("""{"payment":199,"order_no":"G-1"}""")
            // The player picks the first channel.
            payAsABrazilianPayer({ activity.vipPromptDialog }, 0) { activity.thirdDialog }
            // The order is made, its pay page opens, and the stand-in leaves it unpaid.
            val pay = StandIn.nextScreen()
            assertEquals(Intent.ACTION_VIEW, pay?.action)
            val order = server.records("orders").single()
            assertEquals("game", order.get("kind").asString)
            assertEquals(1, order.get("paymentChannelId").asInt)
            assertEquals("12345678901", order.get("idCard").asString)
            assertEquals(server.url + "pay/" + order.get("id").asLong, pay!!.dataString)
            assertEquals(0, order.get("status").asInt)
            // Back from the pay page, a note says the payment is being checked; its button closes it.
            InstrumentationRegistry.getInstrumentation().run { callActivityOnPause(activity); callActivityOnResume(activity) }
            shadowOf(Looper.getMainLooper()).idle()
            val note = activity.supportFragmentManager.findFragmentByTag("GamePayBackDialogFragment") as SingleButtonDialogFragment
            assertTrue(note.dialog!!.isShowing)
            note.binding.confirmButton.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(note.dialog == null || !note.dialog!!.isShowing)
        } finally {
            StandIn.stop(server)
        }
    }

    @Test
    fun theGamesPageReadsTheFilesOfItsOwnPackageAndNoOtherFileOfTheApp() {
        val server = StandIn.start()
        try {
            val activity = openGame(server)
            val view = activity.binding.webView
            val client = shadowOf(view).webViewClient
            assertNull(client.shouldInterceptRequest(view, shadowOf(view).lastLoadedUrl))
            // The app's stores beside the games' folder, by file or through the app's file provider, answer empty.
            assertNull(client.shouldInterceptRequest(view, "file://" + app.filesDir.path + "/mmkv/ServerConfig")!!.data)
            assertNull(client.shouldInterceptRequest(view, "content://" + app.packageName + ".fileprovider/files/mmkv/ServerConfig")!!.data)
        } finally {
            StandIn.stop(server)
        }
    }

    @Test
    fun onceTheGameIsLoadedNoCancelOrRetryShowsOverIt() {
        val server = StandIn.start()
        try {
            val activity = openGame(server)
            activity.window.decorView.laidOutAsAPhone()
            assertTrue(activity.binding.webView.isShown)
            assertFalse(activity.binding.cancelText.isShown || activity.binding.retryText.isShown || activity.binding.tipText.isShown)
        } finally {
            StandIn.stop(server)
        }
    }

    @Test
    fun theGamesCloseButtonAsksFirstAndItsConfirmLeavesTheGame() {
        val server = StandIn.start()
        try {
            val activity = openGame(server)
            activity.binding.topRightButton.performClick()
            // The game is told first; the question follows half a second later.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            val ask = activity.supportFragmentManager.findFragmentByTag("GameWebViewAViTactivity") as CommonDialogFragment
            assertEquals(activity.getString(R.string.game_confirm_exit), ask.binding.root.findViewById<TextView>(R.id.tv_content).text.toString())
            // Cancel and Exit show side by side, each at a finger's size.
            ask.requireDialog().laidOutAsAPhone()
            assertTrue(ask.binding.noText.fitsAFinger() && ask.binding.yesText.fitsAFinger() && ask.binding.noText.top == ask.binding.yesText.top)
            ask.binding.yesText.performClick()
            assertTrue(activity.isFinishing)
        } finally {
            StandIn.stop(server)
        }
    }
}

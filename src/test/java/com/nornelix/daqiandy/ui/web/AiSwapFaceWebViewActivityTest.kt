package com.nornelix.daqiandy.ui.web

import android.app.Activity
import com.nornelix.daqiandy.DeviceRunner
import com.nornelix.daqiandy.StandIn
import com.nornelix.daqiandy.config.ConfigKeys
import com.nornelix.daqiandy.ui.filmdetail.VideoContentActivity
import com.nornelix.daqiandy.ui.filmdetail.VideoContentLauncher
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(DeviceRunner::class)
class AiSwapFaceWebViewActivityTest {
    @get:Rule
    val standIn = StandIn.Running()
    private val server get() = standIn.server

    /** The AI button keeps the server's face-swap item in the app's config store. */
    @After
    fun forget() = ConfigKeys.mmkv.removeValueForKey(ConfigKeys.faceSwapConfigKey)

    @Test
    fun aFilmsAiButtonOpensTheFaceSwapPageWhoseBridgeHandsItTheFilm() {
        val user = StandIn.signIn(server)
        VideoContentLauncher.startVideoActivity(StandIn.open(Activity::class.java), 1008L, inputType = "home")
        val detail = StandIn.open(VideoContentActivity::class.java, StandIn.nextScreen()!!)
        assertTrue(StandIn.waitFor { detail.binding.aiChange.isShown })
        detail.binding.aiChange.performClick()
        // The page comes from the server's ai_config group, on the server's own address.
        val page = StandIn.open(AiSwapFaceWebViewActivity::class.java, StandIn.nextScreen()!!)
        assertTrue(shadowOf(page.binding.wvWebView).lastLoadedUrl.startsWith("${server.url.trimEnd('/')}/h5/face-swap?lang=en-US"))
        val bridge = shadowOf(page.binding.wvWebView).getJavascriptInterface("androidClilent") as AiSwapFaceJsBridge
        assertEquals("""{"movieId":"1008","movieName":"Little Thunder"}""", bridge.getMovieData())
        assertEquals(user.nickname, bridge.getUserNickName())
    }
}

package androidx.room

import android.app.Activity
import com.hugewaves.vidiwave.R
import com.nornelix.daqiandy.DeviceRunner
import com.nornelix.daqiandy.StandIn
import com.nornelix.daqiandy.config.ConfigKeys
import com.nornelix.daqiandy.ui.charactertopic.CharacterTopicActivity
import navigation.NavHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

/** The click actions that screens hand on as ScreenClickAction and that DispatchTask holds. */
@RunWith(DeviceRunner::class)
class ClickTasksTest {
    @After
    fun close() = StandIn.stop()

    @Test
    fun aPersonsTopicThatNoAppOnTheDeviceCanShareSaysSharingFailed() {
        val server = StandIn.start()
        try {
            NavHelper.openCharacterTopic(StandIn.open(Activity::class.java), 501)
            val topic = StandIn.open(CharacterTopicActivity::class.java, StandIn.nextScreen()!!)
            assertTrue(StandIn.waitFor { topic.viewModel.workerInfo != null })
            // The first tap may only fetch the share links; a tap once they are kept shares the person.
            val share = (topic.binding as app.binding.CharacterTopicBinding).titleBinding.shareLayout
            share.performClick()
            assertTrue(StandIn.waitFor { ConfigKeys.getActorShareConfig() != null })
            // Past the share button's half-second tap guard.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
            share.performClick()
            assertEquals(topic.getString(R.string.share_faile), ShadowToast.getTextOfLatestToast())
        } finally {
            server.stop()
        }
    }
}

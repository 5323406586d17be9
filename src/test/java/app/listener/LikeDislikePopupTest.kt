package app.listener

import android.app.Activity
import android.os.Looper
import android.view.View
import com.nornelix.daqiandy.DeviceRunner
import com.nornelix.daqiandy.StandIn
import com.nornelix.daqiandy.ui.filmdetail.VideoContentActivity
import com.nornelix.daqiandy.ui.filmdetail.VideoContentLauncher
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The like button of a film's page pops up like and dislike; a pick closes the popup, reaches the server and shows on the button. */
@RunWith(DeviceRunner::class)
class LikeDislikePopupTest {
    // A new device: no film's details are kept from an earlier visit.
    @get:Rule
    val standIn = StandIn.Running(StandIn::forgetDatabase)

    private fun openFilm(): VideoContentActivity {
        VideoContentLauncher.startVideoActivity(StandIn.open(Activity::class.java), 1002L, inputType = "home")
        return StandIn.open(VideoContentActivity::class.java, StandIn.nextScreen()!!)
    }

    @Test
    fun aLikePickedInThePopupOverTheLikeButtonClosesItReachesTheServerAndTheButtonShowsItLiked() {
        StandIn.signIn(standIn.server)
        // The film's first visit: its details come from the server alone.
        val activity = openFilm()
        assertTrue(StandIn.waitFor { activity.binding.tvTitle.text.startsWith("Harbor of Echoes") })
        // The button's click guard counts from its last click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        activity.binding.llDetailLikeGroup.performClick()
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow as LikeDislikePopup
        popup.rlLike.performClick()
        // The popup closes once its exit animation ends.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertFalse(popup.isShowing)
        assertTrue(StandIn.waitFor { standIn.server.records("likes").any { it.get("mid").asLong == 1002L && it.get("status").asLong == 1L } })
        assertTrue(StandIn.waitFor { activity.viewModel.likeStateLiveData.value?.isLike == 1 })
        // The button's icon (or the like animation's view, which takes its place) shows the liked state.
        val icon = listOf(activity.binding.ivDetailLike, activity.binding.lavDetailLike).single { it.visibility == View.VISIBLE }
        assertNotNull(icon.drawable)
    }
}

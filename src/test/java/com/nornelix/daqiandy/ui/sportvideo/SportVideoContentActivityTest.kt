package com.nornelix.daqiandy.ui.sportvideo

import android.app.Activity
import android.view.View
import androidx.core.content.IntentCompat
import app.store.UserSession
import com.hugewaves.vidiwave.R
import com.nornelix.base.Success
import com.nornelix.daqiandy.DeviceRunner
import com.nornelix.daqiandy.StandIn
import com.nornelix.daqiandy.shownRow
import com.nornelix.daqiandy.bean.SportVideo
import com.nornelix.daqiandy.bean.MultipleSportCommendItem
import com.nornelix.daqiandy.requestBody.SaveSportCommentBody
import com.nornelix.daqiandy.ui.sportvideo.fragment.CommentSendDialog
import com.nornelix.daqiandy.ui.sportvideo.fragment.SportCommentRepository
import com.nornelix.daqiandy.ui.sportvideo.fragment.SportVideoCommentFragment
import com.nornelix.daqiandy.ui.sportvideo.fragment.SportVideoDetailFragment
import kotlinx.coroutines.runBlocking
import navigation.NavHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import androidx.recyclerview.widget.RecyclerView
import app.adapter.SportVideoAdapter
import app.listener.RelationPopup
import com.nornelix.daqiandy.widgets.player.VideoPlayer
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(DeviceRunner::class)
class SportVideoContentActivityTest {
    /** Opens video 4101 as a video card opens it, until its detail and related videos are in. */
    private fun openVideo4101(): SportVideoContentActivity {
        NavHelper.openSportVideo(StandIn.open(Activity::class.java), null, 4101L)
        val screen = StandIn.open(SportVideoContentActivity::class.java, StandIn.nextScreen()!!)
        assertTrue(StandIn.waitFor { screen.viewModel.relationLiveData.value != null })
        return screen
    }

    @Test
    fun aSportVideoShowsItsDetailAndRelatedVideosAndTakesALike() {
        val server = StandIn.start()
        try {
            StandIn.signIn(server)
            val screen = openVideo4101()
            val bean = screen.viewModel.relationLiveData.value!!
            assertEquals(4101L, bean.videoInfo!!.id)
            assertEquals(listOf(4102L), bean.relation!!.map { it.id })

            assertTrue(StandIn.waitFor { screen.supportFragmentManager.fragments.any { it is SportVideoDetailFragment && it.isResumed } })
            val detail = screen.supportFragmentManager.fragments.filterIsInstance<SportVideoDetailFragment>().first()
            detail.binding.llLike.performClick()
            assertTrue(StandIn.waitFor { server.records("contentLikes").any { it.get("targetId").asLong == 4101L && it.get("status").asInt == 1 } })
        } finally {
            StandIn.stop(server)
        }
    }

    @Test
    fun aVideosCommentTakesALikeAndAReply() {
        val server = StandIn.start()
        try {
            // Another fan's comment on video 4101, saved as the video's comment sheet saves one.
            StandIn.signIn(server, "other@example.com")
            runBlocking { SportCommentRepository().saveComment(SaveSportCommentBody(4, "Nice preview", 4101L, null, null, 4101L, 7, null, "")) as Success }
            UserSession.clearUserData()
            StandIn.signIn(server)
            NavHelper.openSportVideo(StandIn.open(Activity::class.java), null, 4101L)
            val screen = StandIn.open(SportVideoContentActivity::class.java, StandIn.nextScreen()!!)
            assertTrue(StandIn.waitFor { screen.binding.vp.adapter != null })
            // The comment bar under the video turns to the comments page.
            screen.binding.llEditBar.performClick()
            val page = { screen.supportFragmentManager.fragments.filterIsInstance<SportVideoCommentFragment>().firstOrNull() }
            assertTrue(StandIn.waitFor { page()?.isResumed == true && page()!!.sportVideoCommentAdapter.data.isNotEmpty() })
            val comments = page()!!
            val comment = (comments.sportVideoCommentAdapter.data[0] as MultipleSportCommendItem).parentData!!
            assertEquals("Nice preview", comment.content)
            val row = { comments.binding.rvCommentList.run { measure(0, 0); layout(0, 0, 1080, 1920); findViewHolderForAdapterPosition(0)!!.itemView } }
            row().findViewById<View>(R.id.llLike).performClick()
            assertTrue(StandIn.waitFor { server.records("thumbsUp").any { it.get("cid").asLong == comment.id } })
            assertEquals(1, comment.thumbsUpCount)

            // A tap on the comment opens the reply sheet (taps on the list are half a second apart at least).
            StandIn.waitFor(1) { false }
            row().performClick()
            val sheet = { comments.childFragmentManager.findFragmentByTag("SportCommentSendFragment") as CommentSendDialog? }
            assertTrue(StandIn.waitFor { sheet()?.isResumed == true })
            sheet()!!.binding.etEditReply.setText("Can't wait")
            sheet()!!.binding.tvSend.performClick()
            assertTrue(StandIn.waitFor { server.records("discuss").any { it.get("targetId").asLong == comment.id && it.get("content").asString == "Can't wait" } })
            assertTrue(StandIn.waitFor { comments.sportVideoCommentAdapter.data.any { (it as MultipleSportCommendItem).childData?.content == "Can't wait" } })

            // A comment made elsewhere shows at the top once the comment bar is tapped again.
            runBlocking { SportCommentRepository().saveComment(SaveSportCommentBody(4, "Kick-off soon", 4101L, null, null, 4101L, 7, null, "")) as Success }
            StandIn.waitFor(1) { false }
            screen.binding.llEditBar.performClick()
            assertTrue(StandIn.waitFor { (comments.sportVideoCommentAdapter.data[0] as MultipleSportCommendItem).parentData?.content == "Kick-off soon" })
        } finally {
            StandIn.stop(server)
        }
    }

    @Test
    fun inFullScreenTheMoreButtonListsTheRelatedVideosAndAPickedOnePlays() {
        val server = StandIn.start()
        try {
            val screen = openVideo4101()
            screen.dpPlayer.findViewById<View>(R.id.fullscreen).performClick()
            screen.dpPlayer.findViewById<View>(R.id.tv_more_channel).performClick()
            val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow as RelationPopup
            val rows = popup.contentView.findViewById<RecyclerView>(R.id.rvPlayerRecommend).adapter as SportVideoAdapter
            assertEquals(listOf(4102L), rows.data.map { it.id })
            // The pick closes the list and hands the picked video's stream to the player.
            popup.contentView.findViewById<RecyclerView>(R.id.rvPlayerRecommend).shownRow(0).performClick()
            assertFalse(popup.isShowing)
            assertTrue((screen.dpPlayer as VideoPlayer).playInfo!!.playUrl!!.endsWith("/media/sv4102/720.m3u8"))
        } finally {
            StandIn.stop(server)
        }
    }

    @Test
    fun atTheEndOfAVideoViewNowOpensItsRelatedVideo() {
        val server = StandIn.start()
        try {
            val screen = openVideo4101()
            val player = screen.dpPlayer as VideoPlayer
            // The end of play shows the view-now countdown: 4101's one related video, 4102, comes next.
            player.updateControlsVisibility(View.VISIBLE)
            assertEquals(View.VISIBLE, player.videoPlayerFortViewBinding.viewNowLayout.visibility)
            player.videoPlayerFortViewBinding.viewNowLayout.performClick()
            val next = StandIn.nextScreen()!!
            assertEquals(4102L, IntentCompat.getParcelableExtra(next, "video", SportVideo::class.java)!!.id)
        } finally {
            StandIn.stop(server)
        }
    }

    @Test
    fun playingAgainAtTheEndStopsTheViewNowCountdown() {
        val server = StandIn.start()
        try {
            val player = openVideo4101().dpPlayer as VideoPlayer
            player.updateControlsVisibility(View.VISIBLE)
            // The start button plays the video again, which hides the countdown: 4102 does not open on its own.
            player.onStatePlaying()
            assertNull(StandIn.nextScreen(7))
        } finally {
            StandIn.stop(server)
        }
    }
}

package com.nornelix.daqiandy.ui.filmdetail.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import app.binding.EditCommentBinding
import com.hugewaves.vidiwave.R
import com.nornelix.daqiandy.DeviceRunner
import com.nornelix.daqiandy.StandIn
import com.nornelix.daqiandy.shownRow
import com.nornelix.daqiandy.bean.FilmCommentBean
import com.nornelix.daqiandy.ui.report.BottomReportFragment
import com.nornelix.daqiandy.ui.filmdetail.comment.EditCommentActivity
import com.nornelix.daqiandy.ui.filmdetail.comment.CommentDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

@RunWith(DeviceRunner::class)
class MovieCommentFragmentTest {
    @get:Rule
    val standIn = StandIn.Running()
    private val server get() = standIn.server

    /** The film page's comment list for film 1002, on a screen of its own. */
    private fun commentList(): MovieCommentFragment {
        val fragment = MovieCommentFragment().apply { arguments = Bundle().apply { putLong("movie_id_param", 1002L) } }
        StandIn.open(FragmentActivity::class.java).supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    @Test
    fun aPostedCommentIsListedLikedAndOffersTheReportReasons() {
        val app = RuntimeEnvironment.getApplication()
        StandIn.signIn(server)

        // The comment button's editor, as the comment list opens it.
        val edit = StandIn.open(EditCommentActivity::class.java, Intent(app, EditCommentActivity::class.java).putExtra("movie_id", 1002L))
        val editor = edit.binding as EditCommentBinding
        editor.etEditTitle.setText("Harbor")
        (editor.dllEditContent.getChildAt(0) as EditText).setText("Loved the harbor scenes")
        editor.tvPublishBtn.performClick()
        assertTrue(StandIn.waitFor { server.records("comments").isNotEmpty() })
        assertEquals("Loved the harbor scenes", server.records("comments")[0].get("content").asString)

        val fragment = commentList()
        val adapter = fragment.detailNavCommentAdapter
        assertTrue(StandIn.waitFor { adapter.data.isNotEmpty() })
        fun click(id: Int) = fragment.binding.commentList.shownRow(0).findViewById<View>(id).performClick()

        click(R.id.ivPraiseBtn)
        assertTrue(StandIn.waitFor { (adapter.data[0] as FilmCommentBean).isThumbsUp == 1 })
        assertEquals(1, server.records("thumbsUp").size)

        click(R.id.imgReport)
        var report: BottomReportFragment? = null
        assertTrue(StandIn.waitFor {
            report = fragment.childFragmentManager.findFragmentByTag("BottomReportFragment") as BottomReportFragment?
            report?.isResumed == true && report!!.binding.list.adapter?.itemCount == 2
        })
    }

    @Test
    fun aCommentIsAnsweredInItsDetailAndItsAuthorDeletesIt() {
        StandIn.signIn(server)
        val fragment = commentList()
        // The comment input's text, as the input dialog hands it to the list.
        fragment.onCommentSubmitted("Loved the harbor scenes")
        val adapter = fragment.detailNavCommentAdapter
        assertTrue(StandIn.waitFor { adapter.data.isNotEmpty() })
        val parent = server.records("comments")[0].get("id").toString()
        fun click(id: Int) = fragment.binding.commentList.shownRow(0).findViewById<View>(id).performClick()

        click(R.id.ll_out_comment)
        val detail = StandIn.open(CommentDetailActivity::class.java, StandIn.nextScreen()!!)
        detail.binding.replyInput.setText("So did I")
        detail.binding.replyInput.onEditorAction(EditorInfo.IME_ACTION_SEND)
        assertTrue(StandIn.waitFor { server.records("comments").any { it.get("content").asString == "So did I" && it.get("cid").toString() == parent } })

        click(R.id.tv_delete)
        assertTrue(StandIn.waitFor { adapter.data.isEmpty() })
        assertTrue(server.records("comments").isEmpty())
    }

    @Test
    fun theNewTabListsTheNewestCommentFirstAfterTheHotTabPutTheLikedOneFirst() {
        StandIn.signIn(server)
        val fragment = commentList()
        val adapter = fragment.detailNavCommentAdapter
        fun first() = (adapter.data.getOrNull(0) as FilmCommentBean?)?.content
        fragment.onCommentSubmitted("Old harbor")
        assertTrue(StandIn.waitFor { adapter.data.size == 1 })
        fragment.binding.commentList.shownRow(0).findViewById<View>(R.id.ivPraiseBtn).performClick()
        assertTrue(StandIn.waitFor { server.records("thumbsUp").isNotEmpty() })
        fragment.onCommentSubmitted("New harbor")
        assertTrue(StandIn.waitFor { adapter.data.size == 2 && first() == "Old harbor" })

        fragment.binding.newTab.performClick()
        assertTrue(StandIn.waitFor { first() == "New harbor" })
    }
}

/*
 * Shows the comment list for a cricket match and connects its widgets to CommentViewModel.
 * initData copies the sportId argument into the view model's targetId, builds the adapter and its
 * empty view, and registers the refresh, load-more, tab, LiveData and event-bus listeners before
 * asking for page 1. Most UI reactions are handed to CommentUiHandler, CommentStateObserver,
 * CommentItemListener or CommentMenuListener, each built with this fragment and, for most, an int
 * code. The public helpers below cover the comment menu, reporting, copying, login-gated sharing
 * and the thumbs-up toggle.
 */
package com.nornelix.daqiandy.ui.sportcircketdetail.frg

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.MultiItemAdapter2
import app.common.setThrottledClick
import app.common.setThrottledLongClick
import app.analytics.EventTracker
import app.binding.CricketChatBinding
import app.ui.select.BottomSelectListFragment
import app.util3.AppHelpers
import app.view.hooks.installSafeClick
import com.nornelix.base.base.BaseMvvmFragment
import com.nornelix.daqiandy.bean.BottomSelectItemBean
import com.nornelix.daqiandy.bean.MultipleSportCommendItem
import com.nornelix.daqiandy.bean.SportComment
import com.nornelix.daqiandy.ui.report.BottomReportFragment
import com.nornelix.daqiandy.ui.sportvideo.fragment.ResultListener
import com.hugewaves.vidiwave.R
import com.jeremyliao.liveeventbus.LiveEventBus

class SportCricketCommentFragment :
    BaseMvvmFragment<CricketChatBinding, CommentViewModel>() {

    var sportId: Long? = null

    override val viewModel: CommentViewModel by viewModels()

    /**
     * Assigned in initData, so it must not be touched before that runs.
     */
    lateinit var sportVideoCommentAdapter: MultiItemAdapter2

    /** Sends a new top-level comment written in the send sheet. */
    val commentListener = object : ResultListener {
        override fun onResultReceived(code: Int, first: String?, second: String?) {
            viewModel.sendComment(first, second, code, null, null, null, null, null)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Bundle.getLong returns 0 for a missing key, so sportId is null only when there are
            // no arguments at all.
            sportId = it.getLong("param1")
        }
    }

    override fun initData() {
        // The head event topic below is built from targetId, so this assignment must come first.
        viewModel.targetId = sportId ?: 0L
        viewModel.refreshUserState(false)

        sportVideoCommentAdapter = MultiItemAdapter2(3, arrayListOf())
        binding.commentList.adapter = sportVideoCommentAdapter
        binding.commentList.layoutManager = LinearLayoutManager(requireContext())

        val inflater = LayoutInflater.from(requireContext())
        val emptyView = inflater.inflate(R.layout.layout_empty, null, false)
        val tvContentNothing = emptyView.findViewById<TextView>(R.id.tv_content)
        tvContentNothing.text = getString(R.string.history_empty)
        // The empty view shows the history_empty text whenever the adapter holds no rows.
        sportVideoCommentAdapter.setEmptyView(emptyView)

        // Refresh and load-more each get their own CommentItemListener instance.
        binding.refreshLayout.setOnRefreshListener(CommentItemListener(this@SportCricketCommentFragment))
        binding.refreshLayout.setOnLoadMoreListener(CommentItemListener(this@SportCricketCommentFragment))

        // The hot tab starts selected; the two tab handlers below keep exactly one tab selected.
        binding.hotTab.isSelected = true

        installSafeClick({
            it.isSelected=true
            binding.newTab.isSelected=false
            CommentUiHandler(this, 0)(it)
        }, binding.hotTab)

        installSafeClick({
            it.isSelected=true
            binding.hotTab.isSelected=false
            CommentUiHandler(this, 2)(it)
        }, binding.newTab)

        binding.refreshLayout.setEnableLoadMore(true)

        // Each LiveData is routed to CommentUiHandler with its own code, so the code decides which
        // reaction runs.
        viewModel.commentsLiveData.observe(this@SportCricketCommentFragment, {
            CommentUiHandler(this, 4)(it)
        })

        viewModel.pendingLiveData.observe(this@SportCricketCommentFragment, {
            CommentUiHandler(this, 3)(it)
        })

        viewModel.refreshLiveData.observe(this@SportCricketCommentFragment, {
            CommentUiHandler(this, 5)(it)
        })

        viewModel.loadMoreLiveData.observe(this@SportCricketCommentFragment, {
            CommentUiHandler(this, 6)(it)
        })

        viewModel.newCommentLiveData.observe(this@SportCricketCommentFragment, {
            // A newly sent comment is put at the top of the list.
            sportVideoCommentAdapter.addData(0, it)
        })

        viewModel.replyLiveData.observe(this@SportCricketCommentFragment, {
            // The reply goes directly below the comment it answers, and its parent's reply count
            // goes up by one.
            CommentUiHandler(this, 8)(it)
        })

        binding.contentLayout.postDelayed({
        }, 500)


        LiveEventBus.get<Any>("sport_cricket_comment").observe(this@SportCricketCommentFragment,
            CommentStateObserver(this, 1))

        viewModel.actionLiveData.observe(this@SportCricketCommentFragment, {
            CommentUiHandler(this, 1)(it)
        })

        // observeSticky also delivers the last value already posted on this targetId's topic.
        LiveEventBus.get<Any>("sport_cricket_head_" + viewModel.targetId).observeSticky(this@SportCricketCommentFragment,
            CommentStateObserver(this, 0))

        sportVideoCommentAdapter.setThrottledLongClick(CommentItemListener(this@SportCricketCommentFragment))
        sportVideoCommentAdapter.setOnItemChildClickListener(CommentItemListener(this@SportCricketCommentFragment))
        sportVideoCommentAdapter.setOnItemChildLongClickListener(CommentItemListener(this@SportCricketCommentFragment))
        // Starts the first load at page 1 for the current targetId.
        viewModel.loadComments(viewModel.targetId, 1)
    }

    /**
     * Runs shareAction through the view model's login check; nothing happens while the fragment
     * has no activity.
     */
    fun showShareDialog(shareAction: () -> Any?) {
        activity?.apply {
            viewModel.requireLogin(this, shareAction)
        }
    }

    /**
     * Copies the text as plain text with no label, then shows the share_copy message.
     */
    fun copyToClipboard(text: String) {
        val cm = context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val mClipData = ClipData.newPlainText(null, text)
        cm.setPrimaryClip(mClipData)
        AppHelpers.showFragmentMessage(this, getString(R.string.share_copy))
    }

        /**
         * The menu offers copy, reply, report and cancel with ids 0 to 3; the picked id is handled
         * by CommentMenuListener together with the position and the item.
         */
        fun showCommentMenu(
            position: Int,
            itemBean: MultipleSportCommendItem,
        ) {
            val beanList = arrayListOf(
                BottomSelectItemBean(getString(R.string.question_copy), 0),
                BottomSelectItemBean(getString(R.string.short_video_select_action_reply), 1),
                BottomSelectItemBean(getString(R.string.short_video_select_action_report), 2),
                BottomSelectItemBean(getString(R.string.short_video_select_action_cancel), 3)
            )

            val bottomSelectListFragment = BottomSelectListFragment()
            bottomSelectListFragment.showSelectList(
                childFragmentManager,
                getString(R.string.short_video_select_action_title),
                beanList,
                CommentMenuListener(position, 0, itemBean,this)
            )

    }

    /**
     * A null id returns without opening the report sheet.
     */
    fun reportComment(commentId: Long?) {
        if (commentId == null) return
        val bottomFragment = BottomReportFragment()
        BottomReportFragment.showReport(
            bottomFragment,
            childFragmentManager,
            getString(R.string.short_video_select_action_title),
            commentId
        )
    }

    override fun onResume() {
        super.onResume()
        // Sends cricket detail event 9 each time the fragment resumes.
        EventTracker.trackCricketDetailEvent(9)
    }

    companion object {
        /**
         * Flips the like state and count, then redraws only that row through a "payload" partial
         * update. For example, a liked comment with count 4 becomes unliked with count 3 and
         * returns false. A count of 0 that would drop to -1 is held at 0. With a null comment
         * nothing is stored, but the row is still notified and the method returns true.
         */
        @JvmStatic
        fun toggleThumbsUp(
            fragment: SportCricketCommentFragment,
            comment: SportComment?,
            position: Int,
        ): Boolean {
            val oldCount = comment?.thumbsUpCount ?: 0
            val newCount: Int
            val newState: Boolean

            if (comment?.isThumbsUp == 1) {
                comment.isThumbsUp = 0
                newState = false
                newCount = oldCount - 1
            } else {
                comment?.isThumbsUp = 1
                newState = true
                newCount = oldCount + 1
            }

            comment?.thumbsUpCount = newCount.coerceAtLeast(0)
            fragment.sportVideoCommentAdapter.notifyItemChanged(position, "payload")

            return newState
        }
    }
}

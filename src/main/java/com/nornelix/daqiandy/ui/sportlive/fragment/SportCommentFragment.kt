/*
 * Shows a match's comments in a RecyclerView with pull-to-refresh and load-more, backed by
 * SportCommentViewModel2. onCreate reads the match id. initData then wires the adapter, the empty
 * view, the order tabs and event-bus listeners, and sends every LiveData update through
 * SportCommentCallback with a numeric mode. It ends by starting the first load. Public helpers
 * toggle likes, gate actions behind login, copy text and open the action and report sheets.
 */
package com.nornelix.daqiandy.ui.sportlive.fragment

import app.adapter.MultiItemAdapter2
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.nornelix.base.base.BaseMvvmFragment
import com.nornelix.daqiandy.bean.BottomSelectItemBean
import com.nornelix.daqiandy.bean.MultipleSportCommendItem
import com.nornelix.daqiandy.bean.SportComment
import com.nornelix.daqiandy.ui.report.BottomReportFragment
import com.hugewaves.vidiwave.R
import com.jeremyliao.liveeventbus.LiveEventBus
import app.common.CoreUtils
import app.binding.SportLiveCommentBinding
import app.util3.AppHelpers
import app.view.hooks.installSafeClick
import app.ui.select.BottomSelectListFragment

class SportCommentFragment :
    BaseMvvmFragment<SportLiveCommentBinding, SportCommentViewModel2>() {

    /**
     * Assigned only in initData; touching it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var sportVideoCommentAdapter: MultiItemAdapter2
    private var matchId: Long? = null

    override val viewModel: SportCommentViewModel2 by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bundle.getLong gives 0 when "param1" is absent; matchId stays null only when there are
        // no arguments.
        matchId = arguments?.getLong("param1")
    }

    /**
     * Toggles the like state of a comment, refreshes its row and returns whether it is now liked.
     */
    fun toggleThumbsUp(comment: SportComment?, position: Int): Boolean {
        // A null comment counts as not liked, so the method returns true without storing anything.
        var thumbsUp = false
        var count = comment?.thumbsUpCount ?: 0
        if (comment != null && comment.isThumbsUp == 1) {
            comment.isThumbsUp = 0
            count--
        } else {
            comment?.isThumbsUp = 1
            count++
            thumbsUp = true
        }
        // Clamps at zero: a liked comment with count 0 goes to -1 and is stored as 0.
        comment?.thumbsUpCount = if (count >= 0) count else 0
        // The payload lets the adapter rebind just the changed parts of the row instead of the
        // whole row.
        sportVideoCommentAdapter.notifyItemChanged(position, "payload")
        return thumbsUp
    }

    override fun initData() {

        // The match id, or 0, also keys the sticky bus event below and the initial load.
        viewModel.lastLoadedId = matchId ?: 0

        viewModel.updateSilenced(false)

        sportVideoCommentAdapter = MultiItemAdapter2(3, arrayListOf())

        binding.rvCommentList.adapter = sportVideoCommentAdapter
        val layoutManager = LinearLayoutManager(requireContext())

        binding.rvCommentList.layoutManager = layoutManager

        val emptyView = LayoutInflater.from(requireContext())
            .inflate(R.layout.layout_empty, null, false)
        emptyView.findViewById<TextView>(R.id.tv_content).text = getString(R.string.history_empty)
        sportVideoCommentAdapter.setEmptyView(emptyView)
        // Refresh and load-more each get their own listener instance.
        binding.refreshLayout.setOnRefreshListener(SportCommentListener(this@SportCommentFragment))
        binding.refreshLayout.setOnLoadMoreListener(SportCommentListener(this@SportCommentFragment))
        binding.tvCommentHot.isSelected = true

        // A tab selects its order, then the refresh loads the list in that order.
        installSafeClick({ SportCommentCallback(this, 0)(it); binding.refreshLayout.autoRefresh() }, binding.tvCommentHot)
        // Mode 2 for the newest-first tab, against mode 0 for the hot tab.
        installSafeClick({ SportCommentCallback(this, 2)(it); binding.refreshLayout.autoRefresh() }, binding.tvCommentNew)

        binding.run {

            // Comment request state, last page, first and further pages, new comment, new reply
            // and a page of replies.
            viewModel.stateLive.observe(this@SportCommentFragment) { SportCommentCallback(this@SportCommentFragment, 3)(it) }
            // Lets the list ask for the next page on its own as the user nears the end.
            binding.refreshLayout.setEnableAutoLoadMore(true)
            viewModel.commentsLive.observe(this@SportCommentFragment) { SportCommentCallback(this@SportCommentFragment, 4)(it) }
            viewModel.loadedLive.observe(this@SportCommentFragment) { SportCommentCallback(this@SportCommentFragment, 5)(it) }
            viewModel.errorLive.observe(this@SportCommentFragment) { SportCommentCallback(this@SportCommentFragment, 6)(it) }
            viewModel.newItemLive.observe(this@SportCommentFragment) { SportCommentCallback(this@SportCommentFragment, 7)(it) }
            viewModel.replyLive.observe(this@SportCommentFragment) { SportCommentCallback(this@SportCommentFragment, 8)(it) }
            // sendStateLive also has a second observer with an empty body further down; both run
            // on each post.
            viewModel.sendStateLive.observe(this@SportCommentFragment) { SportCommentCallback(this@SportCommentFragment, 1)(it) }

            binding.rlRoot.postDelayed({
            }, 500L)
        }
        LiveEventBus.get<Any?>("sport_live_comment").observe(this, object : Observer<Any?> {
            override fun onChanged(value: Any?) {
                // Only Map payloads whose "state" equals the string "1" are acted on; the cast to
                // Map<String, Any> is unchecked.
                if (value is Map<*, *>) {
                    val eventData = value as Map<String, Any>

                    if (eventData["state"] == "1") {
                        val commentId = eventData["commentId"].toString()
                        // Scans rows in order and updates only the first row whose parentData id
                        // matches, then stops.
                        for ((index, item) in (sportVideoCommentAdapter.data as MutableList<MultipleSportCommendItem>).withIndex()) {
                            if (item.parentData?.id == commentId.toLong()) {
                                val oldValue = item.parentData!!.thumbsUpCount
                                item.parentData!!.isThumbsUp = 1
                                // A null count stays null, because plus is only reached through
                                // the safe call.
                                item.parentData!!.thumbsUpCount = oldValue?.plus(1)
                                sportVideoCommentAdapter.notifyItemChanged(index, "payload")
                                break
                            }
                        }
                    }
                }
            }
        })
        viewModel.sendStateLive.observe(this) {
        }
        LiveEventBus.get<Boolean?>("sport_cricket_head_" + viewModel.lastLoadedId)
            .observeSticky(this, object : Observer<Boolean?> {
                override fun onChanged(value: Boolean?) {
                }
            })

        // The same listener type serves the throttled long click, the throttled click and the
        // plain long click.
        CoreUtils.setThrottledLongClick(sportVideoCommentAdapter, SportCommentListener(this))

        CoreUtils.setThrottledClick(sportVideoCommentAdapter, SportCommentListener(this))

        sportVideoCommentAdapter.setOnItemLongClickListener(SportCommentListener(this))

        // Starts the first load with the match id and 1.
        viewModel.loadComments(viewModel.lastLoadedId, 1)
    }

    /**
     * Without an attached activity, the action is dropped and runAfterLogin is never called.
     */
    fun runWhenLoggedIn(action: () -> Unit) {
        activity?.let { viewModel.runAfterLogin(it, action) }
    }

    fun copyToClipboard(commentContent: String) {
        val clipboard = context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Plain text with no label; a confirmation message follows once the clip is set.
        val clip = ClipData.newPlainText(null, commentContent)
        clipboard.setPrimaryClip(clip)
        AppHelpers.showFragmentMessage(this, getString(R.string.share_copy))
    }

    /**
     * The chosen action goes to CommentActionCallback for this row.
     */
    fun showCommentActions(position: Int, item: MultipleSportCommendItem) {
        // The numbers 0 to 3 follow display order: copy, reply, report, cancel.
        val actions = arrayListOf(
            BottomSelectItemBean(getString(R.string.question_copy), 0),
            BottomSelectItemBean(getString(R.string.short_video_select_action_reply), 1),
            BottomSelectItemBean(getString(R.string.short_video_select_action_report), 2),
            BottomSelectItemBean(getString(R.string.short_video_select_action_cancel), 3)
        )
        BottomSelectListFragment().showSelectList(
            childFragmentManager,
            getString(R.string.short_video_select_action_title),
            actions,
            CommentActionCallback(position, 0, item, this)
        )
    }

    fun showReportDialog(targetId: Long?) {
        // A null id returns before any sheet is created.
        if (targetId == null) return
        val fragment = BottomReportFragment()
        BottomReportFragment.showReport(
            fragment,
            childFragmentManager,
            getString(R.string.short_video_select_action_title),
            targetId
        )
    }
}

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
import hooks.clickWithTrigger
import app.ui.select.BottomSelectListFragment

/**
 * Shows the comments of one match. The match id comes from the "param1" argument and keys both the
 * first load and the sticky header event.
 */
class SportCommentFragment :
    BaseMvvmFragment<SportLiveCommentBinding, SportCommentViewModel2>() {

    lateinit var sportVideoCommentAdapter: MultiItemAdapter2
    private var matchId: Long? = null

    override val viewModel: SportCommentViewModel2 by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bundle.getLong returns 0 when the key is absent. matchId stays null only when the
        // fragment has no arguments at all.
        matchId = arguments?.getLong("param1")
    }

    /**
     * Toggles the like state of a comment, refreshes its row and returns whether it is now liked.
     */
    fun toggleThumbsUp(comment: SportComment?, position: Int): Boolean {
        // A null comment takes the else branch, so the method returns true although nothing is
        // stored.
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
        // Clamps at zero: unliking a comment whose count is 0 would give -1, so 0 is stored
        // instead.
        comment?.thumbsUpCount = if (count >= 0) count else 0
        // A non-null payload lets RecyclerView rebind the row partially instead of fully.
        sportVideoCommentAdapter.notifyItemChanged(position, "payload")
        return thumbsUp
    }

    override fun initData() {

        // The match id, or 0 without one, is used for the first request and for the sticky event
        // key.
        viewModel.lastLoadedId = matchId ?: 0

        viewModel.updateSilenced(false)

        // The adapter must exist before the observers and listeners below use it, because reading
        // the lateinit field earlier throws.
        sportVideoCommentAdapter = MultiItemAdapter2(3, arrayListOf())

        binding.rvCommentList.adapter = sportVideoCommentAdapter
        val layoutManager = LinearLayoutManager(requireContext())

        binding.rvCommentList.layoutManager = layoutManager

        val emptyView = LayoutInflater.from(requireContext())
            .inflate(R.layout.layout_empty, null, false)
        emptyView.findViewById<TextView>(R.id.tv_content).text = getString(R.string.history_empty)
        sportVideoCommentAdapter.setEmptyView(emptyView)
        binding.refreshLayout.setOnRefreshListener(SportCommentListener(this@SportCommentFragment))
        binding.refreshLayout.setOnLoadMoreListener(SportCommentListener(this@SportCommentFragment))
        binding.tvCommentHot.isSelected = true

        // Switching the order to "create" or "reply_create" only happens after checkLogin runs the
        // action.
        clickWithTrigger({
            runWhenLoggedIn { viewModel.switchOrder("create") }
        }, binding.tvCommentHot)
        clickWithTrigger({
            runWhenLoggedIn {
                viewModel.switchOrder("reply_create")
            }
        }, binding.tvCommentNew)

        binding.run {

            // Comment request state
            viewModel.stateLive.observe(this@SportCommentFragment) { map ->
                if (map.containsKey("STATE_REFRESH")) {
                    binding.refreshLayout.setEnableAutoLoadMore(viewModel.hasMore)
                }
            }
            binding.refreshLayout.setEnableAutoLoadMore(true)
            viewModel.commentsLive.observe(this@SportCommentFragment) {
            }
            viewModel.loadedLive.observe(this@SportCommentFragment) {
                // Page 1 replaces the whole list, and later pages are appended.
                if (viewModel.pageCurrent == 1) {
                    sportVideoCommentAdapter.updateList(it as MutableList<MultipleSportCommendItem?>?)
                } else {
                    sportVideoCommentAdapter.bindData(true, it as MutableList<MultipleSportCommendItem?>?)
                }
            }
            viewModel.errorLive.observe(this@SportCommentFragment) {
                // A non-empty result is appended, and so is any result past page 1. An empty first
                // page is skipped, so the list keeps what it shows.
                if (it!!.size != 0 || viewModel.pageCurrent != 1) {
                    sportVideoCommentAdapter.bindData(true, it as MutableList<MultipleSportCommendItem?>?)
                }
            }

            viewModel.newItemLive.observe(this@SportCommentFragment) {
            }
            // Looks for the type-3 row whose comment id equals the reply's id and inserts a type-1
            // row right after it. If no such row is loaded, nothing changes.
            viewModel.replyLive.observe(this@SportCommentFragment) {

                val multipleSportCommendItemList =
                    (sportVideoCommentAdapter.rows as MutableList<MultipleSportCommendItem>)
                var mainIndex = -1

                for ((index, item) in multipleSportCommendItemList.withIndex()) {
                    if (item.itemType == 3) {
                        if (it.id == item.comment?.id) {
                            mainIndex = index
                            break
                        }
                    }
                }

                if (mainIndex != -1) {
                    val newItem = MultipleSportCommendItem(1, it.comment)
                    newItem.commentReply = it
                    multipleSportCommendItemList.add(mainIndex + 1, newItem)
                    val bottomItem = multipleSportCommendItemList[mainIndex + 1]
                    // When the comment reports exactly two replies, a type-2 row is also added
                    // after the new reply.
                    if (bottomItem.comment!!.replyCount == 2) {
                        val multipleSportCommendItem = MultipleSportCommendItem(2, it.comment)
                        multipleSportCommendItemList.add(
                            mainIndex + 2,
                            multipleSportCommendItem
                        )
                    }
                }
            }

            binding.rlRoot.postDelayed({
            }, 500L)
        }
        // For state "1", marks the first comment with a matching id as liked and adds one to its
        // count. A null count stays null.
        LiveEventBus.get<Any?>("sport_live_comment").observe(this, object : Observer<Any?> {
            override fun onChanged(value: Any?) {
                if (value is Map<*, *>) {
                    val eventData = value as Map<String, Any>

                    if (eventData["state"] == "1") {
                        val commentId = eventData["commentId"].toString()
                        for ((index, item) in (sportVideoCommentAdapter.rows as MutableList<MultipleSportCommendItem>).withIndex()) {
                            if (item.comment?.id == commentId.toLong()) {
                                val oldValue = item.comment!!.thumbsUpCount
                                item.comment!!.isThumbsUp = 1
                                item.comment!!.thumbsUpCount = oldValue?.plus(1)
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
        // The key includes the match id, so each match has its own channel. observeSticky also
        // delivers the last value already posted.
        LiveEventBus.get<Boolean?>("sport_cricket_head_" + viewModel.lastLoadedId)
            .observeSticky(this, object : Observer<Boolean?> {
                override fun onChanged(value: Boolean?) {
                }
            })

        CoreUtils.setThrottledLongClick(sportVideoCommentAdapter, SportCommentListener(this))

        CoreUtils.setThrottledClick(sportVideoCommentAdapter, SportCommentListener(this))

        sportVideoCommentAdapter.expandEditTextListener = SportCommentListener(this)

        // Requests page 1 for the current match.
        viewModel.getCommentList(viewModel.lastLoadedId, 1)
    }

    /**
     * Without an attached activity, the action is dropped and checkLogin is never called.
     */
    fun runWhenLoggedIn(action: () -> Unit) {
        activity?.let { viewModel.checkLogin(it, action) }
    }

    fun copyToClipboard(commentContent: String) {
        val clipboard = context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText(null, commentContent)
        clipboard.setPrimaryClip(clip)
        AppHelpers.showFragmentMessage(this, getString(R.string.share_copy))
    }

    /**
     * Only choice 0 (copy) and choice 2 (report) are handled, so choices 1 and 3 do nothing here.
     */
    fun showCommentActions(position: Int, item: MultipleSportCommendItem) {
        val actions = arrayListOf(
            BottomSelectItemBean(getString(R.string.question_copy), 0),
            BottomSelectItemBean(getString(R.string.short_video_select_action_reply), 1),
            BottomSelectItemBean(getString(R.string.short_video_select_action_report), 2),
            BottomSelectItemBean(getString(R.string.short_video_select_action_cancel), 3)
        )
        BottomSelectListFragment().showSelect(
            childFragmentManager,
            getString(R.string.short_video_select_action_title),
            actions
        ) { type ->
            when (type) {
                // A comment with no content copies an empty string.
                0 -> copyToClipboard(item.comment?.content.orEmpty())
                2 -> showReportDialog(item.comment?.id)
            }
        }
    }

    fun showReportDialog(targetId: Long?) {
        // A comment without an id opens no report dialog.
        if (targetId == null) return
        val fragment = BottomReportFragment()
        fragment.showReport(
            childFragmentManager,
            getString(R.string.short_video_select_action_title),
            targetId
        )
    }
}

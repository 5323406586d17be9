package com.nornelix.daqiandy.ui.sportvideo.fragment

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.MultiItemAdapter2
import app.binding.SportVideoCommentBinding
import app.throttle.setOnThrottleClickListener
import app.throttle.setOnThrottleLongClickListener
import app.ui.select.BottomSelectListFragment
import app.ui.select.SelectListHandle
import app.util3.AppHelpers
import app.view.hooks.installSafeClick
import com.nornelix.base.base.BaseMvvmFragment
import com.nornelix.daqiandy.bean.BottomSelectItemBean
import com.nornelix.daqiandy.bean.MultipleSportCommendItem
import com.nornelix.daqiandy.bean.SportComment
import com.nornelix.daqiandy.ui.report.BottomReportFragment
import com.hugewaves.vidiwave.R
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * Comment list for one video, reading videoId from its arguments, with hot and new tabs, paged
 * loading, optimistic likes and a long-press options sheet.
 */
class SportVideoCommentFragment : BaseMvvmFragment<SportVideoCommentBinding, SportVideoCommentViewModel>() {
    override val viewModel: SportVideoCommentViewModel by viewModels()

    var videoId = 0L

    lateinit var sportVideoCommentAdapter: MultiItemAdapter2

    override fun initData() {
        viewModel.refreshSilenceState(false)

        sportVideoCommentAdapter = MultiItemAdapter2(3, ArrayList())
        binding.commentList.adapter = sportVideoCommentAdapter
        binding.commentList.layoutManager = LinearLayoutManager(requireContext())

        val inflaterEmpty =
            LayoutInflater.from(requireContext()).inflate(R.layout.layout_empty, null, false)
        inflaterEmpty.findViewById<TextView>(R.id.tv_content).text = getString(R.string.history_empty)
        sportVideoCommentAdapter.setEmptyView(inflaterEmpty)

        // Pull-to-refresh always goes back to the hot tab and page 1, and empties the list before
        // fetching. The 1500 ms cap stops the header spinning if no result arrives.
        binding.refreshLayout.setOnRefreshListener { refreshLayout ->
            refreshLayout.finishRefresh(1500)
            binding.hotTab.isSelected = true
            binding.newTab.isSelected = false
            viewModel.mNextPage = 1
            sportVideoCommentAdapter.setNewData(null)
            viewModel.fetchCommentsData(videoId, 1)
        }
        binding.refreshLayout.setOnLoadMoreListener { refreshLayout ->
            refreshLayout.finishLoadMore(1500)
            // Loads the page after the last non-empty one, since mNextPage only advances when a
            // page brings rows.
            viewModel.fetchCommentsData(videoId, viewModel.mNextPage)
        }

        binding.hotTab.isSelected = true
        installSafeClick({
            runWithActivity {
                // Tapping the tab that is already selected does nothing, so the list is not
                // reloaded twice.
                if (!binding.hotTab.isSelected) {
                    binding.hotTab.isSelected = true
                    binding.newTab.isSelected = false
                    sportVideoCommentAdapter.setNewData(null)
                    viewModel.fetchCommentsData(videoId, 1)
                }
            }
        }, binding.hotTab)

        installSafeClick({
            runWithActivity {
                if (!binding.newTab.isSelected) {
                    binding.hotTab.isSelected = false
                    binding.newTab.isSelected = true
                    sportVideoCommentAdapter.setNewData(null)
                    viewModel.fetchCommentsData(videoId, 1)
                }
            }
        }, binding.newTab)

        sportVideoCommentAdapter.setOnThrottleLongClickListener { adapter, view, position ->
            runWithActivity {
                val item = sportVideoCommentAdapter.getItem(position) as? MultipleSportCommendItem
                    ?: return@runWithActivity
                // Only recType 0 rows that have a commentNormal open the options sheet. Other row
                // types ignore long presses.
                when (item.recType) {
                    0 -> {
                        item.commentNormal?.let {
                            showCommentOptions(position, item)
                        }
                    }

                    else -> Unit
                }
            }
        }

        sportVideoCommentAdapter.setOnThrottleClickListener { adapter, view, position ->
            when (view.id) {
                R.id.tv_normal_comment_like -> {
                    runWithActivity {
                        // The like is flipped locally first, and the new state is sent. If the
                        // request fails, listenerThumbsUpFailed flips it back.
                        val boolean = toggleThumbsUp(adapter.getItem(position)?.comment, position)
                        viewModel.reqReplyThumbsUp(adapter.getItem(position)?.comment?.commentId, boolean)
                    }
                }
            }
        }

        sportVideoCommentAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                else -> Unit
            }
        }

        viewModel.listenerCommentCount().observe(this) {
            binding.tvTopBarTitle.text = if (it > 0) getString(
                R.string.short_video_top_comment_count_title, it
            ) else getString(R.string.short_video_comment_title)
        }

        binding.refreshLayout.setEnableAutoLoadMore(true)

        // Page 1 replaces the list and later pages append. The page number advances only after a
        // non-empty result. An empty page 1 clears the list, and an empty later page only marks
        // the end of data.
        viewModel.listenerCommentData().observe(this) {
            if (!it.isNullOrEmpty()) {
                if (viewModel.mNextPage == 1) {
                    sportVideoCommentAdapter.setNewData(it)
                } else {
                    sportVideoCommentAdapter.addData(it)
                }
                viewModel.mNextPage += 1
                binding.refreshLayout.resetNoMoreData()
            } else {
                if (viewModel.mNextPage == 1) {
                    sportVideoCommentAdapter.setNewData(null)
                    binding.refreshLayout.finishRefreshWithNoMoreData()
                } else {
                    binding.refreshLayout.finishLoadMoreWithNoMoreData()
                }
            }
        }

        viewModel.listenerRefreshFinish().observe(this) {
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
        }

        viewModel.listenerThumbsUpFailed().observe(this) { position ->
            toggleThumbsUp(sportVideoCommentAdapter.getItem(position)?.comment, position)
        }

        viewModel.listenerDeleteComment().observe(this) {
            // Deleting a comment, or a "sport_comment" event on the bus, reloads from page 1 so
            // the new page replaces the list.
            viewModel.mNextPage = 1
            viewModel.fetchCommentsData(videoId, 1)
        }

        LiveEventBus.get<Any>("sport_comment").observe(this) {
            viewModel.mNextPage = 1
            viewModel.fetchCommentsData(videoId, 1)
        }

        viewModel.listenerReplyList().observe(this) {
            if (!it.isNullOrEmpty()) {
                // The first reply page replaces the rows, and later reply pages append.
                if (viewModel.replyPage == 1) {
                    //refresh回复总数
                    viewModel.replyTotal.postValue(1)
                    viewModel.commentTotal.postValue(it.size)
                    sportVideoCommentAdapter.replaceData(it)
                } else {
                    sportVideoCommentAdapter.addData(it)
                }
                viewModel.replyPage += 1
            }
        }

        viewModel.listenerReplySubCommentCount().observe(this) { bean ->
            if (activity == null) {
                return@observe
            }
            // Ignored when the event has no position or no item exists there. A missing total
            // counts as 0.
            val position = bean.commentPosition ?: return@observe
            val item = sportVideoCommentAdapter.getItem(position) ?: return@observe
            item.isOpen = bean.isOpen
            item.replyTotalNum = bean.total?.toInt() ?: 0
            sportVideoCommentAdapter.notifyItemChanged(position, "payload")
        }

        viewModel.listenerReportSuccess().observe(this) {
            AppHelpers.showFragmentMessage(this, it)
        }

        // The view model needs the id before the first fetch.
        viewModel.videoId = videoId
        viewModel.fetchCommentsData(videoId, 1)
    }

    /**
     * Flips the like state and count, and returns the new state (true means liked). The count
     * never goes below 0: a liked comment with count 0 stays at 0. With null data it returns true
     * and only redraws the row.
     */
    fun toggleThumbsUp(data: SportComment?, position: Int): Boolean {
        var thumbsUpCount = data?.thumbsUpCount ?: 0
        val thumbsUpStatus: Boolean // 记录点赞状态的变量
        if (data?.isThumbsUp == 1) {
            thumbsUpStatus = false // 如果当前是点赞状态，变为取消点赞
            data.isThumbsUp = 0
            thumbsUpCount--
        } else {
            thumbsUpStatus = true // 如果当前不是点赞状态，变为点赞
            data?.isThumbsUp = 1
            thumbsUpCount++
        }
        // 确保 thumbsUpCount 不为负数
        data?.thumbsUpCount = if (thumbsUpCount >= 0) thumbsUpCount else 0
        sportVideoCommentAdapter.notifyItemChanged(position, "payload")
        return thumbsUpStatus
    }

    fun showCommentOptions(position: Int, item: MultipleSportCommendItem) {
        val data = arrayListOf(
            BottomSelectItemBean(
                getString(R.string.question_copy),
                SELECT_ID_COPY,
            ),
            BottomSelectItemBean(
                getString(R.string.short_video_select_action_reply),
                SELECT_ID_REPLY,
            ),
            BottomSelectItemBean(
                getString(R.string.short_video_select_action_report),
                SELECT_ID_REPORT,
            ),
            BottomSelectItemBean(
                getString(R.string.short_video_select_action_cancel),
                SELECT_ID_CANCEL,
            ),
        )

        BottomSelectListFragment().showSelectList(
            childFragmentManager,
            getString(R.string.short_video_select_action_title),
            data,
            object : SelectListHandle {
                override fun onSelect(type: Int, id: Int) {
                    // The sheet can call back after the fragment has left its activity, so the
                    // selection is dropped then.
                    if (activity == null) {
                        return
                    }
                    when (id) {
                        SELECT_ID_COPY -> {
                            copyToClipboard(item.comment?.content ?: "")
                        }

                        SELECT_ID_CANCEL -> Unit // Do nothing

                        SELECT_ID_REPORT -> {
                            showReportDialog(item.comment?.commentId)
                        }

                        SELECT_ID_REPLY -> {
                            // Replying needs the comment, its videoId and its commentId. If any is
                            // null, no reply sheet opens.
                            val it = item.comment ?: return
                            EditCommentFragment.show(
                                childFragmentManager,
                                it.videoId ?: return,
                                0,
                                it.commentId ?: return,
                                4,
                                it.videoId ?: return,
                            )
                        }
                    }
                }
            },
        )
    }

    fun copyToClipboard(content: String) {
        val clipboardManager =
            context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // A plain-text clip with no label.
        val clipData = ClipData.newPlainText(null, content)
        clipboardManager.setPrimaryClip(clipData)
        AppHelpers.showFragmentMessage(this, getString(R.string.share_copy))
    }

    fun showReportDialog(targetId: Long?) {
        // Without a target id no report sheet opens.
        if (targetId == null) {
            return
        }
        BottomReportFragment().showReport(
            childFragmentManager,
            getString(R.string.short_video_select_action_title),
            targetId,
        )
    }

    /**
     * Does nothing while detached; otherwise the view model runs the action after login.
     */
    fun runWithActivity(runnable: () -> Unit) {
        activity?.let { viewModel.runAfterLogin(it, runnable) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A missing argument leaves videoId at 0.
            videoId = it.getLong(ARG_PARAM1, 0)
        }
    }

    companion object {
        private const val ARG_PARAM1 = "param1"

        /**
         * Ids of the options sheet entries, matched in onSelect.
         */
        private const val SELECT_ID_COPY = 0
        private const val SELECT_ID_REPLY = 1
        private const val SELECT_ID_REPORT = 2
        private const val SELECT_ID_CANCEL = 3
    }
}

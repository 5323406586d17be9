/*
 * Shows the comment list for one sport video, whose id comes from the fragment arguments in
 * onCreate. initData wires the adapter, refresh layout, tabs and every view-model LiveData to
 * CommentClickListener or to a fresh CommentUiCallback, tagged with a per-source integer, then
 * loads page 1. The "sport_comment" bus event reloads from page 1 as well. showCommentOptions
 * opens a bottom sheet whose choice goes to CommentMenuHandler. The other public helpers toggle a
 * like locally, copy text, open the report sheet and run an action behind login.
 */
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
import app.ui.select.BottomSelectListFragment
import app.util3.AppHelpers
import app.view.hooks.installSafeClick
import com.nornelix.base.base.BaseMvvmFragment
import com.nornelix.daqiandy.bean.BottomSelectItemBean
import com.nornelix.daqiandy.bean.MultipleSportCommendItem
import com.nornelix.daqiandy.bean.SportComment
import com.nornelix.daqiandy.ui.report.BottomReportFragment
import com.hugewaves.vidiwave.R
import com.jeremyliao.liveeventbus.LiveEventBus

class SportVideoCommentFragment : BaseMvvmFragment<SportVideoCommentBinding, SportVideoCommentViewModel>() {
    override val viewModel: SportVideoCommentViewModel by viewModels()

    /**
     * Stays 0 when there are no arguments or no ARG_PARAM1 entry.
     */
    var videoId = 0L

    /**
     * Assigned in initData, so toggleThumbsUp called before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var sportVideoCommentAdapter: MultiItemAdapter2

    override fun initData() {
        viewModel.refreshSilenceState(false)

        sportVideoCommentAdapter = MultiItemAdapter2(3, ArrayList())
        binding.rvCommentList.adapter = sportVideoCommentAdapter
        binding.rvCommentList.layoutManager = LinearLayoutManager(requireContext())

        // A null parent means the root's layout params from the XML are not applied.
        val inflaterEmpty =
            LayoutInflater.from(requireContext()).inflate(R.layout.layout_empty, null, false)
        inflaterEmpty.findViewById<TextView>(R.id.tv_content).text = getString(R.string.history_empty)
        sportVideoCommentAdapter.setEmptyView(inflaterEmpty)

        // Refresh, load-more, row clicks and long presses go through CommentClickListener; the
        // tabs and the view model's results through CommentUiCallback.
        val listener = CommentClickListener(this)
        binding.refreshLayout.setOnRefreshListener(listener)
        binding.refreshLayout.setOnLoadMoreListener(listener)
        binding.refreshLayout.setEnableAutoLoadMore(true)
        sportVideoCommentAdapter.setOnItemClickListener(listener)
        sportVideoCommentAdapter.setOnItemChildClickListener(listener)
        sportVideoCommentAdapter.setOnItemLongClickListener(listener)
        binding.tabHot.isSelected = true
        // Each click builds a new CommentUiCallback, code 0 for the hot tab or 4 for the new tab,
        // and passes it the clicked view.
        installSafeClick({ CommentUiCallback(this, 0)(it) }, binding.tabHot)
        installSafeClick({ CommentUiCallback(this, 4)(it) }, binding.tabNew)

        // Every emission builds a new CommentUiCallback with a code that differs per LiveData and
        // passes it the emitted value, so no callback state survives between events.
        viewModel.refreshLiveData.observe(this) { CommentUiCallback(this, 2)(it) }
        viewModel.countLiveData.observe(this) { CommentUiCallback(this, 5)(it) }
        viewModel.listLiveData.observe(this) { CommentUiCallback(this, 6)(it) }
        viewModel.likeLiveData.observe(this) { CommentUiCallback(this, 7)(it) }
        viewModel.errorLiveData.observe(this) { CommentUiCallback(this, 8)(it) }
        viewModel.commentLiveData.observe(this) { CommentUiCallback(this, 9)(it) }
        viewModel.replyLiveData.observe(this) { CommentUiCallback(this, 1)(it) }
        viewModel.statusLiveData.observe(this) { CommentUiCallback(this, 3)(it) }

        // The comment bar under the video posts "sport_comment", which reloads from page 1 so the
        // new page replaces the list.
        LiveEventBus.get<Any>("sport_comment").observe(this) {
            // Paging state is reset first so an earlier end-of-list does not carry over to the
            // reloaded list.
            viewModel.page = 1
            viewModel.hasMore = true
            SportVideoCommentViewModel.loadComments(viewModel, videoId, 1)
        }

        viewModel.timestamp = videoId
        SportVideoCommentViewModel.loadComments(viewModel, videoId, 1)
    }

    /**
     * Flips the like locally and returns the new state. For example, isThumbsUp 1 with count 5
     * becomes 0 with count 4 and returns false. Null data still redraws the row and returns true.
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
        // Passing a payload makes RecyclerView rebind the row partially instead of fully.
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

        // CommentMenuHandler receives the position, the item and this fragment, which lets it act
        // on the chosen SELECT_ID_* entry.
        BottomSelectListFragment().showSelectList(
            childFragmentManager,
            getString(R.string.short_video_select_action_title),
            data,
            CommentMenuHandler(position, 0, item, this),
        )
    }

    fun copyToClipboard(content: String) {
        // Must be called while attached, because a null context makes the non-null cast throw.
        val clipboardManager =
            context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clipData = ClipData.newPlainText(null, content)
        clipboardManager.setPrimaryClip(clipData)
        AppHelpers.showFragmentMessage(this, getString(R.string.share_copy))
    }

    /**
     * A null id shows nothing.
     */
    fun showReportDialog(targetId: Long?) {
        if (targetId == null) {
            return
        }
        BottomReportFragment.showReport(
            BottomReportFragment(),
            childFragmentManager,
            getString(R.string.short_video_select_action_title),
            targetId,
        )
    }

    /**
     * Does nothing when detached. Otherwise the view model receives the activity and runnable and
     * decides whether and when it runs after login.
     */
    fun runWithActivity(runnable: () -> Unit) {
        activity?.let { viewModel.runAfterLogin(it, runnable) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments leave videoId at 0.
        arguments?.let {
            videoId = it.getLong(ARG_PARAM1, 0)
        }
    }

    companion object {
        private const val ARG_PARAM1 = "param1"

        /**
         * Ids of the options sheet entries.
         */
        private const val SELECT_ID_COPY = 0
        private const val SELECT_ID_REPLY = 1
        private const val SELECT_ID_REPORT = 2
        private const val SELECT_ID_CANCEL = 3
    }
}

/*
 * Shows one category of messages as a paged list, taking the category id and the title from the
 * launching intent. initData sets up the adapter, the divider and the empty view. It then gives
 * pull-to-refresh, load-more and item taps to ReplyItemListener, and four view-model LiveData
 * streams to ReplyActionCallback, which picks its behavior from the action number passed in.
 * Categories 1 and 2 load through loadReplyList and every other id through loadMessageList; the
 * listener uses the same split for later pages. After the first load request it marks the category
 * as read.
 */
package com.nornelix.daqiandy.ui.message.reply

import android.content.Intent
import android.view.LayoutInflater
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.camera.lifecycle.GlideImageEngine
import androidx.core.content.ContextCompat
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.MultiItemAdapter2
import tracking.AnalyticsProvider
import app.binding.MessageReplyBinding
import app.view.hooks.installSafeClick
import com.nornelix.base.base.BaseMvvmActivity
import com.nornelix.daqiandy.log.LogEventManager
import com.nornelix.daqiandy.requestBody.ReadMessageBody
import com.nornelix.daqiandy.ui.livetv.FunctionObserverAdapter
import com.hugewaves.vidiwave.R
import com.mbridge.msdk.advanced.signal.ParamHelpers
import app.decoration.ColorDividerDecoration
import app.dispatch.AppHelpers

/**
 * 消息中心 - 评论回复
 */
class MessageReplyActivity : BaseMvvmActivity<MessageReplyBinding, ReplyViewModel>() {

    /**
     * Assigned in initData before any listener or observer is registered. ReplyActionCallback and
     * ReplyItemListener both read it, so reaching them before initData would throw an
     * uninitialized-property error.
     */
    lateinit var messageAdapter: MultiItemAdapter2

    override val viewModel: ReplyViewModel by viewModels()
    /**
     * Stays null until the last step of initData. ReplyItemListener hands it to the premium
     * purchase launch for redirect categories 29 and 30.
     */
    var activityResultLauncher: ActivityResultLauncher<Intent>? = null


    override fun initData() {
        // Uses a default title string when the intent carries no "title" extra.
        binding.title.tvTitle.text = intent.getStringExtra("title") ?: getString(R.string.title_message_default)

        // Runs only when the screen is opened with a notification_id extra. The same bundle and
        // event name go to both logging channels.
        intent.getStringExtra("notification_id")?.let { notificationId ->
            val params = ParamHelpers.paramOf("notification_id", notificationId).bundle
            AnalyticsProvider.get().logEvent("notification_bar_click", params)
            AppHelpers.logEvent(params, LogEventManager.instance, "notification_bar_click")
        }

        // A missing extra gives 0, which takes the loadMessageList branch below.
        viewModel.messageType = intent.getLongExtra("categoryId", 0L)

        // Action 0 finishes the activity when the back container is tapped.
        installSafeClick(ReplyActionCallback(this, 0), binding.title.llBack)

        messageAdapter = MultiItemAdapter2(2, ArrayList())
        binding.rlvMessage.adapter = messageAdapter

        binding.rlvMessage.layoutManager = LinearLayoutManager(this)
        val decoration = ColorDividerDecoration(
            ContextCompat.getColor(this, R.color.message_recyclerview_divide),
            (10 * resources.displayMetrics.density).toInt(), null
        )
        binding.rlvMessage.addItemDecoration(decoration)

        // 没有数据的时候显示
        val emptyViews = LayoutInflater.from(this).inflate(R.layout.layout_empty, null, false)
        val message = emptyViews.findViewById<TextView>(R.id.tv_content)
        message.text = getString(R.string.message_empty)
        messageAdapter.setEmptyView(emptyViews)

        // These are separate listener instances, but each one reads and writes the same viewModel,
        // so page and isRefresh are shared.
        binding.refreshLayout.setOnRefreshListener(ReplyItemListener(this))
        binding.refreshLayout.setOnLoadMoreListener(ReplyItemListener(this))

        messageAdapter.setOnItemClickListener(ReplyItemListener(this))
        messageAdapter.setOnItemChildClickListener(ReplyItemListener(this))

        // Action numbers 1 to 4 select, in ReplyActionCallback: ending the spinners, replacing the
        // list, the no-more-data flag and appending a page.
        viewModel.stateLiveData.observe(this, FunctionObserverAdapter(ReplyActionCallback(this, 1), 19))
        viewModel.refreshItemsLiveData.observe(this, FunctionObserverAdapter(ReplyActionCallback(this, 2), 19))

        binding.refreshLayout.setEnableLoadMore(true)
        viewModel.lastPageLiveData.observe(this, FunctionObserverAdapter(ReplyActionCallback(this, 3), 19))
        viewModel.listLiveData.observe(this, FunctionObserverAdapter(ReplyActionCallback(this, 4), 19))


        // The same category test appears in ReplyItemListener for refresh and load-more, so a
        // change here must be made there too.
        val categoryId = viewModel.messageType
        if (categoryId == 1L || categoryId == 2L) {
            viewModel.loadReplyList()
        } else {
            viewModel.loadMessageList()
        }

        // Marks the category as read. Completion and error are both ignored, so a failed request
        // leaves the list untouched.
        val request = ReadMessageBody(viewModel.messageType)
        viewModel.launch(
            block = { viewModel.readMessage(request) },
            complete = {},
            error = {}
        )

        activityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), GlideImageEngine(14))
    }
}

/*
 * Shows the message category list with pull-to-refresh and a banner asking the user to turn on
 * notifications. The view model holds three pieces of state: messageItems is the mutable backing
 * list, messageList is the LiveData the adapter follows, and refreshState ends the refresh
 * spinner. initData wires the views, observers and event-bus listeners, then starts the first
 * load. MessageItemClickListener calls back into this activity's viewModel for both taps and
 * refreshes. The banner is checked in initData and again on every onResume.
 */
package com.nornelix.daqiandy.ui.message

import android.content.pm.PackageManager
import android.os.Build
import android.view.View
import androidx.activity.viewModels
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.MultiItemAdapter2
import app.binding.ActivityMessageBinding
import app.common.CoreUtils
import app.support2.LiveEventBus2
import app.view.hooks.installSafeClick
import com.nornelix.base.base.BaseMvvmActivity
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.bean.MultipleMessageItem
import com.nornelix.daqiandy.ui.download.DownloadSwitchListener
import com.hugewaves.vidiwave.R

class MessageActivity : BaseMvvmActivity<ActivityMessageBinding, MessageViewModel>() {
    /**
     * Left public because MessageItemClickListener reads messageItems and calls isLogin and
     * loadMessages through it.
     */
    override val viewModel: MessageViewModel by viewModels()
    private lateinit var messageAdapter: MultiItemAdapter2

    override fun initData() {
        binding.title.tvTitle.text = getString(R.string.title_message_default)
        refreshNotificationBanner()
        binding.switchNotification.setOnCheckedChangeListener(DownloadSwitchListener(this, 5))
        binding.title.llBack.installSafeClick { finish() }

        // RecyclerView 初始化
        messageAdapter = MultiItemAdapter2(
            2,
            ArrayList<Any>()
        )
        // The adapter starts empty; rows arrive only through the messageList observer below.
        binding.rlvMessage.adapter = messageAdapter
        binding.rlvMessage.layoutManager = LinearLayoutManager(this)

        // 刷新逻辑
        binding.refreshLayout.setOnRefreshListener(MessageItemClickListener(this))
        // Only pull-to-refresh is enabled, so each load replaces the whole list rather than
        // appending pages.
        binding.refreshLayout.setEnableLoadMore(false)
        // A second listener instance handles item taps; its onItemClick routes by the tapped
        // item's category id.
        CoreUtils.setThrottledLongClick(messageAdapter, MessageItemClickListener(this))
        // 消息列表数据监听
        viewModel.messageList.observe(this) { messageItems ->
            messageAdapter.setList(messageItems)
        }

        // 刷新状态监听
        viewModel.refreshState.observe(this) { stateData ->
            if (stateData.containsKey("STATE_REFRESH")) {
                // The refresh ends as a success only when this call returns exactly true; false or
                // null take the failure branch.
                if (com.bytedance.sdk.openadsdk.core.SharedHelpers.logAndGetFlag(
                        "STATE_REFRESH===",
                        stateData["STATE_REFRESH"],
                        stateData,
                        "STATE_REFRESH"
                    ) == true
                ) {
                    binding.refreshLayout.finishRefresh(true) // 刷新完成
                } else {
                    // Finishes at once (delay 0) and marks the refresh as failed.
                    binding.refreshLayout.finishRefresh(
                        0,
                        false,
                        null
                    )
                }
            }
        }

        // 通知消息列表中需要改变的item
        LiveEventBus2.get<Long>("message_item_type").observe(this) { id ->
            viewModel.messageItems.forEach {
                // Clears the unread count on every item whose bean id matches the posted id; a
                // missing bean is skipped.
                if (it.bean?.id == id) {
                    it.bean?.unreadCount = 0
                }
            }
            // The same list is posted back, so the messageList observer re-sets the adapter with
            // the updated counts.
            viewModel.messageList.postValue(viewModel.messageItems)
        }

        // 发布了消息 更新列表
        LiveEventBus2.get<Boolean>("update_push_message").observe(this) {
            // The backing list is emptied before reloading, the same sequence onRefresh uses.
            viewModel.messageItems.clear()
            viewModel.loadMessages()
        }
        // The first load runs after all observers are registered.
        viewModel.loadMessages()
    }

    override fun onResume() {
        super.onResume()
        // Re-checking on resume hides the banner once the user has enabled notifications elsewhere
        // and come back.
        refreshNotificationBanner()
    }

    private fun refreshNotificationBanner() {
        val appContext = AppContextHelper.getApp()
        val sysOn = NotificationManagerCompat.from(appContext).areNotificationsEnabled()
        // POST_NOTIFICATIONS is a runtime permission only from API 33; older versions count it as
        // granted.
        val permGranted = if (Build.VERSION.SDK_INT >= 33) {
            ContextCompat.checkSelfPermission(
                appContext,
                "android.permission.POST_NOTIFICATIONS"
            ) == PackageManager.PERMISSION_GRANTED
        } else true
        // Both the system toggle and the permission must be on to hide the banner; if either is
        // off, it is shown.
        if (sysOn && permGranted) {
            binding.clNotification.visibility = View.GONE
            return
        }
        binding.clNotification.visibility = View.VISIBLE
        // The switch is reset to off whenever the banner is shown, so it never looks enabled while
        // notifications are blocked.
        binding.switchNotification.setChecked( false)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}

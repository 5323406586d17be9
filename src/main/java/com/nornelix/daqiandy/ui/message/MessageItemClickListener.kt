/*
 * Handles taps on message rows and pull-to-refresh for MessageActivity, using the activity's view
 * model as its only state. onItemClick looks up the tapped entry in messageItems by position and
 * branches on its bean id. Ids 1 to 6 open MessageReplyActivity, passing the id as categoryId and
 * a localized title, so one screen serves every category. Id 7 opens a web page built from a
 * stored config value. Ids 1, 2 and 7 require login and show the login dialog instead when signed
 * out. onRefresh empties the list and reloads, and the activity's refreshState observer then ends
 * the spinner.
 */
package com.nornelix.daqiandy.ui.message

import android.content.Intent
import android.view.View
import app.login.LoginViewModel
import app.logging2.AppHelper
import app.store.HttpPrefs
import com.nornelix.daqiandy.bean.ConfigItem
import com.nornelix.daqiandy.config.ServerUrlCache
import com.nornelix.daqiandy.member.VipConfig
import com.nornelix.daqiandy.ui.message.reply.MessageReplyActivity
import com.nornelix.daqiandy.ui.vip.VipPageCallbacks
import com.hugewaves.vidiwave.R
import com.scwang.smart.refresh.layout.api.RefreshLayout as d_2
import com.scwang.smart.refresh.layout.listener.OnRefreshListener as e_2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener

/**
 * One instance is the refresh listener, another the adapter's throttled click handler.
 */
class MessageItemClickListener(private val activity: MessageActivity) : e_2,
    OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Guards against a stale position, for example after a refresh has cleared the list: with
        // 3 items, position 3 does nothing.
        if (activity.viewModel.messageItems.isNotEmpty() && activity.viewModel.messageItems.size > position) {
            val item =
                activity.viewModel.messageItems[position]
            // A null bean, or an id outside 1 to 7, matches no branch, so the tap is ignored.
            if (item.bean?.id == 1L) {
                if (!activity.viewModel.isLogin()) {
                    LoginViewModel.showLoginDialog(activity, null)
                    return
                }
                // 我的回复
                val categoryId = item.bean?.id
                val title = activity.getString(R.string.message_reply_title)
                val intent = Intent(activity, MessageReplyActivity::class.java)
                // MessageReplyActivity tells the categories apart only by these two extras.
                intent.putExtra("categoryId", categoryId)
                intent.putExtra("title", title)
                activity.startActivity(intent)
            } else if(item.bean?.id == 2L) {
                if (!activity.viewModel.isLogin()) {
                    LoginViewModel.showLoginDialog(activity, null)
                    return
                }
                val categoryId = item.bean?.id
                val title = activity.getString(R.string.message_like_title)
                val intent = Intent(activity, MessageReplyActivity::class.java)
                intent.putExtra("categoryId", categoryId)
                intent.putExtra("title", title)
                activity.startActivity(intent)
            } else if (item.bean?.id == 3L) {
                val categoryId = item.bean?.id
                val title = activity.getString(R.string.message_system_title)
                val intent = Intent(activity, MessageReplyActivity::class.java)
                intent.putExtra("categoryId", categoryId)
                intent.putExtra("title", title)
                activity.startActivity(intent)
            } else if (item.bean?.id == 4L) {
                val categoryId = item.bean?.id
                val title = activity.getString(R.string.message_app_title)
                val intent = Intent(activity, MessageReplyActivity::class.java)
                intent.putExtra("categoryId", categoryId)
                intent.putExtra("title", title)
                activity.startActivity(intent)
            } else if (item.bean?.id == 5L) {
                val categoryId = item.bean?.id
                val title = activity.getString(R.string.message_active_title)
                val intent = Intent(activity, MessageReplyActivity::class.java)
                intent.putExtra("categoryId", categoryId)
                intent.putExtra("title", title)
                activity.startActivity(intent)
            } else if (item.bean?.id == 6L) {
                val categoryId = item.bean?.id
                val title = activity.getString(R.string.message_heple_title)
                val intent = Intent(activity, MessageReplyActivity::class.java)
                intent.putExtra("categoryId", categoryId)
                intent.putExtra("title", title)
                activity.startActivity(intent)
            } else if (item.bean?.id == 7L) {
                if (!activity.viewModel.isLogin()) {
                    LoginViewModel.showLoginDialog(activity, null)
                    return
                }

                var web: String? = null
                // Reads the ConfigItem stored under "message_from_admin"; if it is absent, web
                // stays null and the tap opens nothing.
                val messageFromAdmin = AppHelper.getObjectValue(VipConfig.mmkv, "message_from_admin", ConfigItem::class.java)
                if (messageFromAdmin != null) {
                    // The URL is the current server's H5 base plus the config value. Every
                    // "#locale" in the result is then replaced with the stored language value, or
                    // "en-US" when none is stored.
                    web = ServerUrlCache.getCurrentServer().createH5Url() + messageFromAdmin.value
                    web = web.replace("#locale", HttpPrefs.getLanguage()?.value ?: "en-US")
                    AppHelper.logDebugXLogPair("VipConfig", "message_from_admin = $web")
                }

                if (web != null) {
                    // The item id is passed as categoryId; the 0 fallback cannot apply here,
                    // because this branch matched id 7.
                    VipPageCallbacks.openWebView(activity, web, categoryId = item.bean?.id ?: 0L)
                }
            }
        }
    }

    override fun onRefresh(refreshLayout: d_2) {
        // Clearing first means loadMessages starts from an empty backing list; the spinner is
        // finished by the activity's refreshState observer, not here.
        activity.viewModel.messageItems.clear()
        activity.viewModel.loadMessages()
    }
}

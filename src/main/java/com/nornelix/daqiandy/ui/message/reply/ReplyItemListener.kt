/*
 * Handles every gesture on the message list. Refresh and load-more set the view model's page and
 * isRefresh, then reload through the same category split the activity uses. An item tap picks a
 * destination from the item's type and a redirect code. Reply items (type 1) switch on
 * redirectTargetType, type 2 items do nothing, and all other types switch on the message's
 * redirectCategory. Codes with no branch or an empty branch leave the tap without effect. A tap on
 * the play child view parses the item's extendData JSON into FilmUnlockExtendBean and starts
 * playback.
 */
package com.nornelix.daqiandy.ui.message.reply

import android.content.Intent
import android.net.Uri
import android.view.View
import app.util.AppUtils
import com.google.gson.Gson
import com.nornelix.daqiandy.bean.FilmUnlockExtendBean
import com.nornelix.daqiandy.bean.MultipleMessageItem
import com.nornelix.daqiandy.bean.MessageMatchExtendBean
import com.nornelix.daqiandy.config.ServerUrlCache
import com.nornelix.daqiandy.ui.filmdetail.VideoContentLauncher
import com.nornelix.daqiandy.ui.filmdetail.comment.CommentDetailActivity
import com.nornelix.daqiandy.ui.sportcircketdetail.CricketContentActivity
import com.nornelix.daqiandy.ui.update.UpdateActivity
import com.nornelix.daqiandy.ui.videofeature.VideoFeatureActivity
import com.nornelix.daqiandy.ui.vip.VipPageCallbacks
import com.nornelix.daqiandy.utils.CommonUtils.isJson as isValidJson
import com.nornelix.daqiandy.utils.CommonUtils.parseJsonValue
import com.hugewaves.vidiwave.R
import app.util4.CommonUtils
import app.dispatch.AppHelpers
import launcher.ActivityLauncher
import com.chad.library.adapter.base.listener.OnItemChildClickListener as ItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener as ItemClickListener
import app.logging2.AppHelper
import navigation.NavHelper
import com.chad.library.adapter.base.BaseQuickAdapter as RecyclerAdapter
import com.scwang.smart.refresh.layout.api.RefreshLayout as ContentLayoutHolder
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener as LoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener as RefreshListener

class ReplyItemListener(
    private val activity: MessageReplyActivity
) : LoadMoreListener, RefreshListener, ItemClickListener, ItemChildClickListener {

    /**
     * Sets isRefresh and page before loading, because the load functions run with these values.
     * For example, after page 3 this requests page 4.
     */
    override fun onLoadMore(refreshLayout: ContentLayoutHolder) {
        activity.viewModel.apply {
            isRefresh = false
            page++
            if (messageType == 1L || messageType == 2L) {
                loadReplyList()
            } else {
                loadMessageList()
            }
        }
    }

    /**
     * Always restarts from page 1, however many pages were loaded before.
     */
    override fun onRefresh(refreshLayout: ContentLayoutHolder) {
        activity.viewModel.apply {
            isRefresh = true
            page = 1
            if (messageType == 1L || messageType == 2L) {
                loadReplyList()
            } else {
                loadMessageList()
            }
        }
    }

    override fun onItemClick(adapter: RecyclerAdapter<*, *>, view: View, position: Int) {
        // Indexes viewModel.messageItems by adapter position, so that list must hold the same
        // items in the same order as the adapter.
        val item = activity.viewModel.messageItems[position]
        when (item.itemType) {
            1 -> {
                // A reply item without reply data is ignored.
                val reply = item.reply ?: return
                when (reply.redirectTargetType) {
                    1 -> {
                        // Opens the film whose id is redirectTargetId, passing inputType "502".
                        VideoContentLauncher.startVideoActivity(
                            context = activity,
                            filmId = reply.redirectTargetId,
                            inputType = "502"
                        )
                    }

                    2 -> {
                        // A null target id ends the tap before any intent is built.
                        val cid = reply.redirectTargetId?.toLong() ?: return
                        val intent = Intent(activity, CommentDetailActivity::class.java)
                        intent.putExtra("cid", cid)
                        intent.putExtra("type", 1)
                        activity.startActivity(intent)
                    }

                    // Codes 3 to 6 take the tap and do nothing. Codes with no branch, such as 9,
                    // fall through the same way.
                    3, 4, 5, 6 -> {}

                    7, 8 -> {
                        NavHelper.openSportVideo(activity, null, reply.redirectTargetId, true)
                    }

                    10 -> {
                        val intent = Intent(activity, CricketContentActivity::class.java)
                        // A null target id is sent as match id 0L.
                        intent.putExtra("match_id", reply.redirectTargetId ?: 0L)
                        intent.putExtra("show_chat_view", true)
                        activity.startActivity(intent)
                    }
                }
            }

            2 -> {
                return
            }

            else -> {
                // A message item without messageInfo is ignored.
                val messageInfo = item.messageInfo ?: return
                when (messageInfo.redirectCategory) {
                    1 -> VipPageCallbacks.openWebView(activity, messageInfo.androidLink)

                    2 -> activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(messageInfo.androidLink)))

                    3 -> {
                        val linkTargetId = messageInfo.linkTargetId ?: return
                        val intent = Intent(activity, VideoFeatureActivity::class.java)
                        // The link target is converted to Long for the "id" extra, and
                        // TYPE_USER_LIKE is set to 0.
                        intent.putExtra("id", linkTargetId.toLong())
                        intent.putExtra("TYPE_USER_LIKE", 0)
                        activity.startActivity(intent)
                    }

                    4 -> {
                        val extendData = messageInfo.extendData
                        // Only valid JSON is parsed. If the value read from it is 4, a short video
                        // opens. Any other value, or extendData that is not JSON, opens the film
                        // screen with inputType "501_" plus the category; for example, category 7
                        // gives "501_7".
                        if (isValidJson(extendData)) {
                            val type = parseJsonValue(extendData!!) as Int?
                            if (type == 4) {
                                NavHelper.openShortVideo(activity, messageInfo.linkTargetId)
                            } else {
                                VideoContentLauncher.startVideoActivity(
                                    context = activity,
                                    filmId = messageInfo.linkTargetId,
                                    inputType = "501_${messageInfo.category}"
                                )
                            }
                        } else {
                            VideoContentLauncher.startVideoActivity(
                                context = activity,
                                filmId = messageInfo.linkTargetId,
                                inputType = "501_${messageInfo.category}"
                            )
                        }
                    }

                    5 -> {
                        // Opens this same activity again for category 1 with the reply title.
                        // Categories 1 and 2 load through loadReplyList.
                        CommonUtils.startMessageReplyActivity(
                            context = activity,
                            categoryId = 1L,
                            title = activity.getString(R.string.message_reply_title)
                        )
                    }

                    6 -> {
                        CommonUtils.startMessageReplyActivity(
                            context = activity,
                            categoryId = 2L,
                            title = activity.getString(R.string.message_like_title)
                        )
                    }

                    7 -> {
                        val intent = Intent(activity, UpdateActivity::class.java)
                        activity.startActivity(intent)
                    }

                    8, 9, 10, 11 -> {}

                    12 -> {
                        NavHelper.openCharacterTopic(
                            context = activity,
                            id = messageInfo.linkTargetId
                        )
                    }

                    20 -> {
                        // A null extParamStr ends the tap. Otherwise the JSON supplies the
                        // matchType that goes with the numeric target id.
                        val extendBean = messageInfo.extParamStr?.let { Gson().fromJson(it, MessageMatchExtendBean::class.java) } ?: return
                        // If linkTargetId is null, nothing starts.
                        messageInfo.linkTargetId?.toLong()?.let {
                            AppUtils.startSportLiveActivity(activity, extendBean.matchType, it)
                        }
                    }

                    21 -> {
                        NavHelper.openSportVideo(activity, null, messageInfo.linkTargetId, true)
                    }

                    // Categories 29 and 30 both open premium purchase with the activity's result
                    // launcher. They differ only in the from value.
                    29 -> ActivityLauncher.startPremiumPurchase(activity, launcher = activity.activityResultLauncher, from = 19)

                    30 ->
                        ActivityLauncher.startPremiumPurchase(activity, launcher = activity.activityResultLauncher, from = 17)

                    31 -> {}

                    33, 34 -> {
                        // Runs only when androidLink is non-empty. The link is joined to the
                        // current server's invite domain before the web view opens.
                        if (!messageInfo.androidLink.isNullOrEmpty()) {
                            val url = AppHelpers.concatPair(ServerUrlCache.getCurrentServer().createInviteDomain(), messageInfo.androidLink)
                            VipPageCallbacks.openInviteWebView(activity, url)
                        }
                    }
                }
            }
        }
    }

    /**
     * Unlike onItemClick, this reads the item from messageAdapter.data at the given position.
     */
    override fun onItemChildClick(adapter: RecyclerAdapter<*, *>, view: View, position: Int) {
        when (view.id) {
            R.id.ct_play -> {
                val messageItem = activity.messageAdapter.data[position] as MultipleMessageItem
                // An item with no messageInfo or no extendData does nothing.
                val extendData = messageItem.messageInfo?.extendData ?: return
                // Gson throws on malformed JSON, so the extendData must be a valid
                // FilmUnlockExtendBean object.
                val filmUnlockExtendBean = Gson().fromJson(extendData, FilmUnlockExtendBean::class.java)
                // Any movieType other than 2 plays a specific episode, using 0 when episodeId is
                // absent. Type 2 starts the film without an episode id.
                if (filmUnlockExtendBean.movieType != 2) {
                    AppHelper.logInfoTagged("filmUnlockPlay===${filmUnlockExtendBean.episodeId}")
                    VideoContentLauncher.startVideoActivity(
                        context = activity,
                        filmId = filmUnlockExtendBean.id,
                        ignoreSeasonCache = true,
                        episodeId = filmUnlockExtendBean.episodeId ?: 0L,
                        inputType = "503"
                    )
                } else {
                    VideoContentLauncher.startVideoActivity(
                        context = activity,
                        filmId = filmUnlockExtendBean.id,
                        ignoreSeasonCache = true,
                        inputType = "503"
                    )
                }
            }
        }
    }
}

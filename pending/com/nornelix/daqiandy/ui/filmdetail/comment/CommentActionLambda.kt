package com.nornelix.daqiandy.ui.filmdetail.comment

import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.alibaba.fastjson2.JSONObject
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.bean.MultipleSportCommendItem
import com.nornelix.daqiandy.ui.filmdetail.VideoContentViewModel
import com.nornelix.daqiandy.ui.game.GameWebViewActivity
import com.nornelix.daqiandy.ui.livetv.LiveTvFragment
import com.nornelix.daqiandy.ui.sportlive.fragment.SportCommentFragment
import com.nornelix.daqiandy.ui.sportvideo.fragment.SportVideoCommentFragment
import com.hugewaves.vidiwave.R
import launcher.ActivityLauncher

/**
 * Callback whose action is selected by [kind]; [target] and [payload] are interpreted per action.
 */
class CommentActionLambda(val target: Any?, val payload: Any?, val kind: Int) : () -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                // Kind 0: target is the CommentDetailActivity and payload its input TextView; the
                // field is cleared after every branch, even when nothing was sent.
                val viewModel = (target as CommentDetailActivity).viewModel
                val then = payload as TextView
                val text = then.text.toString()
                // While bullet chat is on, nothing is sent; a toast is posted and, for logged-in
                // users, the silence state is refreshed.
                if (VideoContentViewModel.bulletChatOn) {
                    viewModel.toastCenterStr.postValue(AppContextHelper.getApp().getString(R.string.bullet_chat_silence_toast))
                    viewModel.launchIfLoggedIn()
                } else if (viewModel.replyLevel == 0) {
                    val replyTarget = viewModel.replyTarget
                    if (replyTarget != null) {
                        val id = replyTarget.id
                        if (id != null) {
                            viewModel.sendComment(id, text, null, null, null)
                        }
                    }
                } else {
                    // itemType 1 replies to the parent comment; itemType 2 replies to a child
                    // under it, passing the child id as parentId. Any other type sends nothing.
                    val itemType = viewModel.selectedItem?.itemType
                    if (itemType == 1) {
                        val id = viewModel.selectedItem?.parentData?.id
                        if (id != null) {
                            viewModel.sendComment(id, text, null, null, viewModel.selectedItem?.parentData)
                        }
                    } else if (itemType == 2) {
                        val id = viewModel.selectedItem?.parentData?.id
                        if (id != null) {
                            viewModel.sendComment(
                                id,
                                text,
                                viewModel.selectedItem?.childData?.id,
                                viewModel.selectedItem?.childData,
                                viewModel.selectedItem?.parentData
                            )
                        }
                    }
                }
                then.setText("")
                return Unit
            }
            2 -> {
                val activity = target as GameWebViewActivity
                val webView = activity.binding.webView
                // payload must be non-null here, or the !! below throws.
                val json = payload as JSONObject?
                activity.invokeJsCallback(webView, "userVideoRewardCallback", json!!)
                return Unit
            }
            3 -> {
                ActivityLauncher.startPremiumPurchase(
                    target as FragmentActivity, 0, (payload as LiveTvFragment).purchaseSource, 29,
                    null, null, null, null, null, null, null)
                return Unit
            }
            5 -> {
                val fragment = target as SportCommentFragment
                fragment.onCommentClick((payload as MultipleSportCommendItem).parentData?.id)
                return Unit
            }
            6 -> {
                val fragment = target as SportVideoCommentFragment
                fragment.onCommentClick((payload as MultipleSportCommendItem).parentData?.id)
                return Unit
            }
        }
        return Unit
    }
}

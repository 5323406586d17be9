/*
 * Wraps seven UI actions in one no-argument function object, chosen by kind, so a single class can
 * be passed wherever a callback returning a value is expected. invoke casts target and payload to
 * the types that kind needs, runs the action and returns Unit, and an unknown kind does nothing.
 * Kind 0 sends a reply from the comment detail screen and kind 1 posts a movie comment. Kind 2
 * sends a reward event to a web view, kind 3 starts a premium purchase, and kinds 4 to 6 open
 * reporting on sport comment screens.
 */
package com.nornelix.daqiandy.ui.filmdetail.comment

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.alibaba.fastjson2.JSONObject
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.bean.FilmReplyUserInfo
import com.nornelix.daqiandy.bean.MultipleSportCommendItem
import com.nornelix.daqiandy.ui.filmdetail.VideoContentViewModel
import com.nornelix.daqiandy.ui.filmdetail.fragment.MovieCommentFragment
import com.nornelix.daqiandy.ui.filmdetail.fragment.PostCommentCoroutine
import com.nornelix.daqiandy.ui.filmdetail.fragment.ToastPostCoroutine
import com.nornelix.daqiandy.ui.filmdetail.fragment.loadBooleanSetting
import com.nornelix.daqiandy.ui.game.GameWebViewActivity
import com.nornelix.daqiandy.ui.livetv.LiveTvFragment
import com.nornelix.daqiandy.ui.sportcircketdetail.frg.SportCricketCommentFragment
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
        // Each branch casts without checking, so a target or payload of the wrong type throws
        // ClassCastException instead of falling through to the end.
        when (kind) {
            0 -> {
                val viewModel = (target as CommentDetailActivity).viewModel
                val then = payload as TextView
                val text = then.text.toString()
                // While bullet chat is on, nothing is sent: a centered toast is posted and
                // settings are synced for logged-in users, but the input is still cleared below.
                if (VideoContentViewModel.bulletChatOn) {
                    viewModel.toastCenterStr.postValue(AppContextHelper.getApp().getString(R.string.bullet_chat_silence_toast))
                    viewModel.launchIfLoggedIn()
                } else if (viewModel.replyLevel == 0) {
                    // With replyLevel 0 the reply goes straight to the comment being viewed, and a
                    // missing target or id drops the text without any message.
                    val replyTarget = viewModel.replyTarget
                    if (replyTarget != null) {
                        val id = replyTarget.id
                        if (id != null) {
                            viewModel.sendComment(id, text, null, null, null)
                        }
                    }
                } else {
                    // Otherwise the selected item decides: type 1 replies to its parent comment,
                    // type 2 replies under the parent and also passes the child as the comment
                    // answered, and any other type sends nothing.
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
                // The field is cleared on every path, so the text is lost even when nothing was
                // sent (blank text, muted chat or no id).
                then.setText("")
                return Unit
            }
            1 -> {
                val fragment = target as MovieCommentFragment
                val viewModel = fragment.viewModel
                // The post goes under cid when it is set, else under the bean's own id; for
                // example, cid 42 and id 7 with isReply true posts under 42 with replyId 7.
                val cid = fragment.viewModel.commentBean.cid
                val commentId = cid ?: fragment.viewModel.commentBean.id
                val content = payload as String
                val replyId = if (fragment.viewModel.isReply) fragment.viewModel.commentBean.id else null
                // replyUser carries the replied-to comment's nickname, uid and image, with 0 as
                // the last field; it stays null when not replying.
                val replyUser = if (fragment.viewModel.isReply) {
                    FilmReplyUserInfo(
                        fragment.viewModel.commentBean.nickname,
                        fragment.viewModel.commentBean.uid,
                        fragment.viewModel.commentBean.userImg,
                        0
                    )
                } else {
                    null
                }
                if (VideoContentViewModel.bulletChatOn) {
                    viewModel.toastCenterStr.postValue(AppContextHelper.getApp().getString(R.string.bullet_chat_silence_toast))
                    if (viewModel.isLogin()) {
                        // This muted path matches kind 0: a toast, then a settings load only for
                        // logged-in users.
                        viewModel.launch({ viewModel.loadBooleanSetting() }, { }, { }, false, false)
                    }
                } else {
                    // On success the result goes to ToastPostCoroutine, and the error callback
                    // ignores failures.
                    viewModel.launch(
                        { PostCommentCoroutine(commentId, content, replyId, viewModel, replyUser) },
                        { ToastPostCoroutine(viewModel)(it) },
                        { }
                    )
                }
                // The input is cleared and hidden whether or not a post was launched.
                fragment.binding.replyEdit.setText("")
                fragment.binding.inputLayout.visibility = View.GONE
                return Unit
            }
            2 -> {
                val activity = target as GameWebViewActivity
                val webView = activity.binding.webView
                // A null payload gets through this cast but then throws NullPointerException at
                // the !! on the next call.
                val json = payload as JSONObject?
                activity.sendWebEvent(webView, "userVideoRewardCallback", json!!)
                return Unit
            }
            3 -> {
                // target must be the hosting FragmentActivity and payload the LiveTvFragment whose
                // resultLauncher receives the outcome; 0 and 29 are passed on as given.
                ActivityLauncher.startPremiumPurchase(
                    target as FragmentActivity, 0, (payload as LiveTvFragment).resultLauncher, 29,
                    null, null, null, null, null, null, null)
                return Unit
            }
            // Kinds 4 to 6 each report the parent comment of the tapped item, passing null on when
            // parentData is missing.
            4 -> {
                val fragment = target as SportCricketCommentFragment
                fragment.reportComment((payload as MultipleSportCommendItem).parentData?.id)
                return Unit
            }
            5 -> {
                val fragment = target as SportCommentFragment
                fragment.showReportDialog((payload as MultipleSportCommendItem).parentData?.id)
                return Unit
            }
            6 -> {
                val fragment = target as SportVideoCommentFragment
                fragment.showReportDialog((payload as MultipleSportCommendItem).parentData?.id)
                return Unit
            }
        }
        // This return is reached only for kinds outside 0 to 6.
        return Unit
    }
}

package com.nornelix.daqiandy.ui.filmdetail.comment

import kotlin.reflect.jvm.internal.impl.descriptors.impl.y_2
import kotlin.reflect.jvm.internal.impl.types.k1_2
import android.view.View
import com.nornelix.daqiandy.bean.FilmReplyUserInfo
import com.nornelix.daqiandy.ui.filmdetail.fragment.MovieCommentFragment
import com.nornelix.daqiandy.ui.filmdetail.fragment.PostCommentCoroutine
import com.nornelix.daqiandy.ui.filmdetail.fragment.PostCommentErrorCoroutine
import com.nornelix.daqiandy.ui.filmdetail.fragment.RefreshFilmCommentSilenceCoroutine
import com.nornelix.daqiandy.ui.sportcircketdetail.frg.SportCricketCommentFragment
import util.DescriptorList
import kotlin.reflect.jvm.internal.impl.descriptors.w_2

/**
 * The library kinds' code moved out of [CommentActionLambda], which the app never constructs:
 * Kotlin reflection's descriptor mapping (kind 7, and its constructor) and the kinds no screen
 * makes (1, 4).
 * It stays out of the build.
 */
class CommentActionLambdaLibraryInternals(val target: Any?, val payload: Any?, val kind: Int) : () -> Any? {

    /**
     * Always selects kind 7, which falls to the else branch; typeArgument becomes target and owner
     * becomes payload.
     */
    constructor(owner: y_2, typeArgument: k1_2) : this(typeArgument, owner, 7)

    override fun invoke(): Any? {
        when (kind) {
            1 -> {
                val fragment = target as MovieCommentFragment
                val viewModel = fragment.viewModel
                val cid = fragment.viewModel.commentBean.cid
                // Prefers cid, falling back to the bean's own id when cid is null.
                val commentId = cid ?: fragment.viewModel.commentBean.id
                val content = payload as String
                // When replying, the bean's id and author become the reply target; otherwise both
                // stay null.
                val replyId = if (fragment.viewModel.isReply) fragment.viewModel.commentBean.id else null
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
                        viewModel.launch({ RefreshFilmCommentSilenceCoroutine(viewModel) }, { }, { }, false, false)
                    }
                } else {
                    viewModel.launch(
                        { PostCommentCoroutine(commentId, content, replyId, viewModel, replyUser) },
                        { PostCommentErrorCoroutine(viewModel, it) },
                        { }
                    )
                }
                // The input is cleared and the reply bar hidden whether the comment was posted or
                // suppressed.
                fragment.binding.etComment.setText("")
                fragment.binding.replyLayout.visibility = View.GONE
                return Unit
            }
            4 -> {
                // Kinds 4 to 6 share one shape: target is the fragment and payload the tapped
                // item; a null parentData passes a null id.
                val fragment = target as SportCricketCommentFragment
                fragment.onCommentClick((payload as MultipleSportCommendItem).parentData?.id)
                return Unit
            }
            else -> {
                // Kind 7 and any unknown kind map each element of payload's f() through c_5 with
                // target, keeping their order.
                val result = DescriptorList()
                for (descriptor in (payload as y_2).f() as Collection<w_2>) {
                    result.add(descriptor.c_5(target as k1_2))
                }
                return result
            }
        }
    }
}

/*
 * Unstarted: nothing in the app constructs or calls CommentConsumer, and it reads its adapter's submitList and its view model's likeComment, which stand
 * nowhere in the tree. It waits here, out of the build, until a screen starts it.
 */
package com.nornelix.daqiandy.ui.sportlive.fragment

import app.binding.SportLiveBulletChatBinding
import app.dispatch2.DispatchRunnable
import com.nornelix.daqiandy.bean.SportComment

/**
 * Mode 0 takes a List<SportComment> to show, and any other mode takes one SportComment to like. A
 * value of the wrong type throws on the cast.
 */
class CommentConsumer(private val fragment: SportLiveBulletChatFragment,private val mode: Int) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                val comments = value as List<SportComment>
                fragment.sportVideoCommentAdapter.submitList(comments)
                if (fragment.autoRefresh) {
                    val addCount: Int = fragment.sportVideoCommentAdapter.getItemCount()
                    // Scrolling is posted only when autoRefresh is on and the adapter is not
                    // empty.
                    if (addCount > 0) {
                        (fragment.binding as SportLiveBulletChatBinding).rvCommentList.post(DispatchRunnable(fragment,addCount,6))
                    }
                }
            }
            else -> {
                val comment = value as SportComment
                fragment.viewModel.likeComment(comment)
            }
        }
    }
}

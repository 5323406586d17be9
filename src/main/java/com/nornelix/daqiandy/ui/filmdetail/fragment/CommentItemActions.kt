package com.nornelix.daqiandy.ui.filmdetail.fragment

import android.content.Intent
import androidx.lifecycle.lifecycleScope
import com.nornelix.daqiandy.ui.filmdetail.comment.CommentDetailActivity
import kotlinx.coroutines.launch

/** Deletes the row's comment (the user's own) from the film's comment list. */
fun CommentItemArgs.deleteComment() {
    val fragment = parent
    fragment.lifecycleScope.launch {
        fragment.viewModel.deleteCommentAction(fragment.requireActivity(), bean.id, position)
    }
}

/** Opens the comment's detail screen to reply to it; the screen answers through [CommentItemArgs.listener]. */
fun CommentItemArgs.replyComment() {
    listener.launch(Intent(parent.requireContext(), CommentDetailActivity::class.java).putExtra("comment_date", bean))
}

/** Opens the report sheet for the row's comment. */
fun CommentItemArgs.report() {
    parent.showReportDialog(bean.id)
}

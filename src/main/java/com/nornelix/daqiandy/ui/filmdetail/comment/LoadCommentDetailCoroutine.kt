/*
 * Fetches the detail for the view model's commentId, stores it as replyTarget and posts it to
 * reportResult. On failure only the error message is posted as a toast, and replyTarget is left
 * unchanged.
 */
package com.nornelix.daqiandy.ui.filmdetail.comment

import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.daqiandy.bean.CommentDetailBody

suspend fun LoadCommentDetailCoroutine(viewModel: CommentDetailViewModel) {
    val commentDetailBody = CommentDetailBody(viewModel.commentId)
    when (val replyComment = viewModel.commentRepository.fetchCommentDetail(commentDetailBody)) {
        is Success -> {
            val replyFilmCommentBean = replyComment.data
            viewModel.replyTarget = replyFilmCommentBean
            viewModel.reportResult.postValue(replyFilmCommentBean)
        }

        is ErrorResult -> {
            val it = replyComment.exception
            viewModel.toastStr.postValue(it.msg)
        }
    }
}

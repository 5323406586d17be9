/*
 * Sends a praise request and posts a map to praiseResult: cid always, plus result true and
 * isPraise on success, or result false on error; other result types post nothing.
 */
package com.nornelix.daqiandy.ui.filmdetail.comment

import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import java.util.HashMap

@JvmSuppressWildcards
suspend fun PraiseCommentCoroutine(viewModel: CommentDetailViewModel, param: HashMap<String, String>, cid: Long?, isPraise: Boolean) {
    val result = viewModel.commentRepository.queryCommentReplies(param)
    val map = HashMap<String, Any?>()
    map["cid"] = cid
    if (result is Success) {
        map["isPraise"] = isPraise
        map["result"] = true
        viewModel.praiseResult.postValue(map)
    } else if (result is ErrorResult) {
        map["result"] = false
        viewModel.praiseResult.postValue(map)
    }
}

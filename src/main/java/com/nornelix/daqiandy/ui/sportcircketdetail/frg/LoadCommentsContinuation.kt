/*
 * Fetches one page of comments and turns it into list rows for the comment screen. The request
 * goes to the logged-in or guest endpoint. The rows go to refreshLiveData or loadMoreLiveData,
 * depending on viewModel.isRefresh, and the outcome is written into the shared status map under
 * STATE_REFRESH or STATE_MORE. When a load-more page comes back empty or fails, viewModel.page is
 * stepped back, so the next load-more asks for the same page again.
 */
package com.nornelix.daqiandy.ui.sportcircketdetail.frg

import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.daqiandy.bean.MultipleSportCommendItem
import com.jeremyliao.liveeventbus.LiveEventBus
import app.analytics.NumEvent
import kotlin.jvm.internal.Ref

/**
 * params and status are Ref wrappers, so the caller's map objects are read and updated in place.
 */
suspend fun loadCommentPage(
    viewModel: CommentViewModel,
    params: Ref.ObjectRef<HashMap<String, String>>,
    status: Ref.ObjectRef<MutableMap<String, Boolean>>,
) {
    val sportVideoRep = viewModel.sportVideoViewModel
    val apiResult = if (viewModel.isLogin()) {
        sportVideoRep.getCommentListLoggedIn(params.element)
    } else {
        sportVideoRep.getCommentListGuest(params.element)
    }
    when (apiResult) {
        is Success -> {
            val rows = apiResult.data?.rows
            if (rows?.isNotEmpty() == true) {
                val commentData = mutableListOf<MultipleSportCommendItem>()
                // Each comment gives a type 0 row and ends with a type 3 row. If it has first
                // replies, one type 1 row is added per reply, plus a type 2 row when replyCount
                // exceeds 2. For example, 2 replies with replyCount 5 give rows 0, 1, 1, 2, 3.
                for (comment in rows) {
                    commentData.add(MultipleSportCommendItem(0, comment, null))
                    val replays = comment.firstReplyLog
                    if (replays != null && replays.isNotEmpty()) {
                        replays.forEach { replayLog ->
                            commentData.add(MultipleSportCommendItem(1, comment, replayLog))
                             // Reply ids are gathered in seenIds, and replies with a null id are
                             // skipped.
                             replayLog.id?.let { it1 -> viewModel.seenIds.add(it1) }
                        }
                        if ((comment.replyCount ?: 0)>2){
                            commentData.add(MultipleSportCommendItem(2, comment))
                        }
                        commentData.add(MultipleSportCommendItem(3, comment, null))
                    } else {
                        commentData.add(MultipleSportCommendItem(3, comment, null))
                    }
                }
                if (viewModel.isRefresh) {
                    viewModel.refreshLiveData.postValue(commentData)
                } else {
                    viewModel.loadMoreLiveData.postValue(commentData)
                }
            }
            if (apiResult.data?.rows.isNullOrEmpty() && !viewModel.isRefresh) {
                viewModel.page--
            }
            if (viewModel.isRefresh) {
                status.element["STATE_REFRESH"] = true
            } else {
                status.element["STATE_MORE"] = true
            }
            // When pages <= page this was the last page, so page 3 of 3 posts true. Missing values
            // count as 0, so a result with null data also posts true.
            if ((apiResult.data?.pages ?: 0) <= (apiResult.data?.page ?: 0)) {
                viewModel.commentsLiveData.postValue(true)
            } else {
                viewModel.commentsLiveData.postValue(false)
            }
            // The total is sent on the event bus even when this page is empty, and it falls back
            // to 0 when absent.
            LiveEventBus.get<Any>("sport_comment_number")
                .post(NumEvent(apiResult.data?.total ?: 0.toLong()))
        }

        is ErrorResult -> {
            viewModel.toastStr.postValue(apiResult.exception.msg)
            if (!viewModel.isRefresh) {
                viewModel.page--
                status.element["STATE_MORE"] = false
            } else {
                status.element["STATE_REFRESH"] = false
            }
        }
    }
}

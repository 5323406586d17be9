/*
 * Requests comment replies and, on success, appends the rows whose id (as a string) is not in
 * loadedIds to the shared comments list, holding a lock on that list while adding. It then records
 * lastLoadedId and posts the total count as a NumEvent; an error result only posts its message to
 * toastStr.
 */
package com.nornelix.daqiandy.ui.sportlive.fragment

import app.analytics.NumEvent
import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.daqiandy.bean.SportComment
import com.jeremyliao.liveeventbus.LiveEventBus

suspend fun SportCommentViewModel.FetchBulletCommentsCoroutine(param: HashMap<String, String>) {
    when (val result = commentRepository.value.getCommentReplies(param)) {
        is Success -> {
            result.data?.rows?.takeIf { rows ->
                rows.isNotEmpty()
            }?.let { rows ->
                val newComments = mutableListOf<SportComment>()
                rows.forEach {
                    if (!loadedIds.contains(it.id.toString())) {
                        newComments.add(it)
                    }
                }
                if (newComments.isNotEmpty()) {
                    synchronized(comments) {
                        comments.addAll(newComments)
                    }
                }
            }
            result.data?.rows?.takeIf { rows ->
                rows.isNotEmpty()
            }?.let { rows ->
                lastLoadedId = rows.first().id ?: 0
            }
            // Posted on every success, including empty pages; a missing total posts 0.
            LiveEventBus.get<Any?>("sport_comment_number").post(
                NumEvent(
                    result.data?.total ?: 0
                )
            )
        }

        is ErrorResult -> {
            toastStr.postValue(result.exception.msg)
        }

        else -> {}
    }
}

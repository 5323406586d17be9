/*
 * Requests a page of comments, using the logged-in or guest call depending on isLogin(), and
 * flattens each comment and its first replies into typed rows for the list. Rows go to loadedLive
 * when hasMore is true and to errorLive when it is false. The same flag chooses which key of the
 * shared stateMap records success or failure. Whether the last page has been reached goes to
 * commentsLive, and the total count goes out on the event bus. Failures post a toast message and
 * undo the page step.
 */
package com.nornelix.daqiandy.ui.sportlive.fragment

import com.nornelix.base.ApiResult
import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.daqiandy.bean.MultipleSportCommendItem
import com.nornelix.daqiandy.bean.SportCommentBean
import com.jeremyliao.liveeventbus.LiveEventBus
import app.analytics.NumEvent

internal suspend fun SportCommentViewModel2.loadComments(
    param: HashMap<String, String>,
    stateMap: MutableMap<String, Any>
) {
    val listResult: ApiResult<SportCommentBean> = if (isLogin()) {
        sportVideoAdapter.getCommentListLoggedIn(param)
    } else {
        sportVideoAdapter.getCommentListGuest(param)
    }

    when (listResult) {
        is Success -> {
            val data = listResult.data?.rows

            // An empty or missing rows list builds and posts no rows at all; the paging and state
            // steps below still run.
            if (data?.isNotEmpty() == true) {
                val datas = mutableListOf<MultipleSportCommendItem>()
                data.forEach { comment ->
                    datas.add(
                        MultipleSportCommendItem(
                            0, comment, null
                        )
                    )
                    // Each comment yields a type 0 row, then one type 1 row per first reply, a
                    // type 2 row when replyCount exceeds 2, and always a closing type 3 row. For
                    // example, 3 replies with replyCount 5 give the rows 0,1,1,1,2,3.
                    comment.firstReplyLog?.run {
                        if (this.isNotEmpty()) {
                            this.forEach { child ->
                                datas.add(
                                    MultipleSportCommendItem(
                                        1,
                                        comment,
                                        child
                                    )
                                )
                                // Collects reply ids as Long into the view model's loadedIds, so
                                // they outlive this call.
                                child.id?.let { loadedIds.add(it.toLong()) }
                            }
                            if ((comment.replyCount ?: 0) > 2) {
                                datas.add(
                                    MultipleSportCommendItem(
                                        2,
                                        comment
                                    )
                                )
                            }
                            datas.add(
                                MultipleSportCommendItem(
                                    3,
                                    comment,
                                    null
                                )
                            )
                        } else {
                            datas.add(
                                MultipleSportCommendItem(
                                    3,
                                    comment,
                                    null
                                )
                            )
                        }
                    } ?: run {
                        datas.add(
                            MultipleSportCommendItem(
                                3,
                                comment,
                                null
                            )
                        )
                        // Only ends this comment's lambda call; forEach goes on with the next
                        // comment.
                        return@forEach
                    }
                }

                if (hasMore) {
                    loadedLive.postValue(datas)
                } else {
                    errorLive.postValue(datas)
                }
            }


            // An empty page during a hasMore-false load steps page back, so the same page number
            // is asked for again next time.
            if (listResult.data?.rows?.isNotEmpty() != true && !hasMore) {
                page--
            }
            if (hasMore) stateMap["STATE_REFRESH"] = true else stateMap["STATE_MORE"] = true
            // pages 3 and page 3 post true; with no data both sides fall back to 0, which also
            // posts true.
            if ((listResult.data?.pages ?: 0) <= (listResult.data?.page ?: 0)) {
                commentsLive.postValue(true)
            } else {
                commentsLive.postValue(false)
            }

            // A missing total is sent as 0L.
            LiveEventBus.get<Any>("sport_comment_number").post(NumEvent(listResult.data?.total ?: 0L))
        }
        is ErrorResult -> {
            toastStr.postValue(listResult.exception.msg)

            if (!hasMore) {
                page--
                stateMap["STATE_MORE"] = false
            } else {
                // Same rollback and state keys as finishLoad, after the error message has gone to
                // toastStr.
                stateMap["STATE_REFRESH"] = false
            }
        }
    }
}

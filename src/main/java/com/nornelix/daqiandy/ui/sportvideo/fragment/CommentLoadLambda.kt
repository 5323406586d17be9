/*
 * Loads one page of sport video comments, using the logged-in or guest request by login state, and
 * flattens each comment and its first replies into typed list rows. The rows go to likeLiveData
 * when hasMore is true and to errorLiveData otherwise, and the same flag decides which key in
 * stateMap is set. It then posts whether the last page has been reached and sends the total
 * comment count on the event bus.
 */
package com.nornelix.daqiandy.ui.sportvideo.fragment

import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.daqiandy.bean.MultipleSportCommendItem
import com.nornelix.daqiandy.bean.SportCommentBean
import com.jeremyliao.liveeventbus.LiveEventBus
import app.analytics.NumEvent
import kotlin.jvm.internal.Ref

internal class CommentLoadLambda(val viewModel: SportVideoCommentViewModel, val param: Ref.ObjectRef<HashMap<String, String>>, val stateMap: Ref.ObjectRef<MutableMap<Any?, Any?>>) : suspend () -> Unit {
    override suspend fun invoke() {
        val result = if (viewModel.isLogin()) {
            viewModel.adapter.getCommentListLoggedIn(param.element)
        } else {
            viewModel.adapter.getCommentListGuest(param.element)
        }
        if (result is Success) {
            val data = result.data as SportCommentBean?
            val items = data?.rows
            val allItems = mutableListOf<MultipleSportCommendItem>()
            if (!items.isNullOrEmpty()) {
                for (item in items) {
                    // Each comment gives, in order, a type 0 row, a type 1 row per first reply, a
                    // type 2 row when replyCount exceeds 2, then a type 3 row; replyCount 3 with
                    // two first replies gives 0, 1, 1, 2, 3.
                    allItems.add(MultipleSportCommendItem(0, item, null))
                    if (!item.firstReplyLog.isNullOrEmpty()) {
                        item.firstReplyLog?.forEach { reply ->
                            allItems.add(MultipleSportCommendItem(1, item, reply))
                            // Each reply id is also added to selectedIds as a Long.
                            reply.id?.let { viewModel.selectedIds.add(it.toLong()) }
                        }
                        if ((item.replyCount ?: 0) > 2) {
                            allItems.add(MultipleSportCommendItem(2, item))
                        }
                        allItems.add(MultipleSportCommendItem(3, item, null))
                    } else {
                        allItems.add(MultipleSportCommendItem(3, item, null))
                    }
                }
                if (viewModel.hasMore) {
                    viewModel.likeLiveData.postValue(allItems)
                } else {
                    viewModel.errorLiveData.postValue(allItems)
                }
            }
            // With no rows, nothing is posted to either list, and page is stepped back by one only
            // when hasMore is false.
            if (items.isNullOrEmpty()) {
                if (!viewModel.hasMore) {
                    viewModel.page--
                }
            }
            if (viewModel.hasMore) {
                stateMap.element["STATE_REFRESH"] = true
            } else {
                stateMap.element["STATE_MORE"] = true
            }
            // Missing values count as 0, so null data posts true, and pages 3 with page 3 also
            // posts true.
            if ((data?.pages ?: 0) <= (data?.page ?: 0)) {
                viewModel.listLiveData.postValue(true)
            } else {
                viewModel.listLiveData.postValue(false)
            }
            LiveEventBus.get<Any?>("sport_comment_number").post(NumEvent(data?.total ?: 0L))
        } else if (result is ErrorResult) {
            viewModel.toastStr.postValue(result.exception.msg)
            // On failure, page is stepped back only when hasMore is false, and the matching state
            // key is set to false.
            if (!viewModel.hasMore) {
                viewModel.page--
                stateMap.element["STATE_MORE"] = false
            } else {
                stateMap.element["STATE_REFRESH"] = false
            }
        }
    }
}

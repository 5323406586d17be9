/*
 * Loads one page of replies to a comment, through the logged-in or guest request as isLogin
 * decides. Each reply whose id is not in loadedIds is wrapped with its parent as a type-1
 * MultipleSportCommendItem and sent out through sendStateLive with the list position. An empty
 * page steps the parent's stored reply page back by one.
 */
package com.nornelix.daqiandy.ui.sportlive.fragment

import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.daqiandy.bean.MultipleSportCommendItem
import com.nornelix.daqiandy.bean.SportComment
import com.nornelix.daqiandy.bean.SportCommentReplyTemp
import kotlin.jvm.internal.Ref

suspend fun FetchReplyCoroutine(
    sportCommentViewModel: SportCommentViewModel2,
    param: Ref.ObjectRef<HashMap<String, String>>,
    cPage: Int,
    position: Int,
    parentData: SportComment?,
) {

    val result = if (sportCommentViewModel.isLogin()) {
        sportCommentViewModel.sportVideoAdapter.getCommentListLoggedIn(param.element)
    } else {
        sportCommentViewModel.sportVideoAdapter.getCommentListGuest(param.element)
    }

    when (result) {
        is Success -> {
            val rows = result.data?.rows
            // Set on every success before the rows are checked, so an empty page still moves page
            // to cPage.
            sportCommentViewModel.page = cPage
            // True once the reported page reaches the page count: pages 3 with page 3 gives true,
            // pages 3 with page 1 gives false, and missing values count as 0.
            val hasMore = if ((result.data?.pages ?: 0) <= (result.data?.page ?: 0)) {
               true
            } else {
                false
            }
            if (rows?.isNotEmpty() == true) {
                val newComments = mutableListOf<MultipleSportCommendItem>()
                rows.forEach {
                    if (!sportCommentViewModel.loadedIds.contains(it.id)) {
                        newComments.add(
                            MultipleSportCommendItem(1, parentData, it)
                        )
                    }
                }
                if (newComments.isNotEmpty()) {
                    // Posted only when at least one reply is new; the first new item is passed on
                    // its own as well as inside the full list.
                    sportCommentViewModel.sendStateLive.postValue(
                        SportCommentReplyTemp(position, newComments[0], newComments, hasMore)
                    )
                }
            }
            if (result.data?.rows.isNullOrEmpty()) {
                // No replies came back: step the stored page of this comment back
                if (sportCommentViewModel.replyPageMap.containsKey(parentData?.id)) {
                    // Changes only a parent id that is already tracked, e.g. cPage 3 stores 2; an
                    // untracked or null parent gets no entry.
                    sportCommentViewModel.replyPageMap[parentData?.id] = cPage - 1
                }
            }
        }

        is ErrorResult -> {
            sportCommentViewModel.toastStr.postValue(result.exception.msg)
        }

        else -> {}
    }
}

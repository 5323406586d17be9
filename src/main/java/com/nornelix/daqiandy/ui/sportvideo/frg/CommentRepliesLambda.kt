/*
 * Loads one page of replies under a parent comment and publishes them on the view model. It picks
 * the logged-in or guest request, wraps each new reply with parentData, and posts a
 * SportCommentReplyTemp to statusLiveData. When the page comes back empty it moves the page stored
 * in pendingLock back by one, and errors go to toastStr.
 */
package com.nornelix.daqiandy.ui.sportvideo.frg

import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.daqiandy.bean.MultipleSportCommendItem
import com.nornelix.daqiandy.bean.SportComment
import com.nornelix.daqiandy.bean.SportCommentBean
import com.nornelix.daqiandy.bean.SportCommentReplyTemp
import com.nornelix.daqiandy.ui.sportvideo.fragment.SportVideoCommentViewModel

internal class CommentRepliesLambda(
    private val viewModel: SportVideoCommentViewModel,
    private val param: kotlin.jvm.internal.Ref.ObjectRef<HashMap<String, String>>,
    private val cPage: Int,
    private val position: Int,
    private val parentData: SportComment?
) {
    /** 按登录状态加载评论回复，并推送结果或错误信息。 */
    suspend operator fun invoke() {
        // The map is read from the shared Ref when invoke runs, so whatever the caller put there
        // last is what gets sent.
        val paramMap = param.element
        val result = if (viewModel.isLogin()) {
            viewModel.adapter.getCommentListLoggedIn(paramMap)
        } else {
            viewModel.adapter.getCommentListGuest(paramMap)
        }
        if (result is Success) {
            val commentBean = result.data as SportCommentBean?
            val list = commentBean?.rows
            // page becomes cPage on any Success, even when no rows come back.
            viewModel.page = cPage
            // True when pages <= page: pages 3 and page 3 give true, pages 3 and page 2 give
            // false, and a null bean gives 0 <= 0, which is true.
            val hasMore = (commentBean?.pages ?: 0) <= (commentBean?.page ?: 0)
            if (!list.isNullOrEmpty()) {
                val replyList = ArrayList<MultipleSportCommendItem>()
                for (item in list) {
                    // Replies whose id is already in selectedIds are skipped, so only unseen ones
                    // are added.
                    if (item.id !in viewModel.selectedIds) {
                        replyList.add(MultipleSportCommendItem(1, parentData, item))
                    }
                }
                // Nothing is posted if every reply was filtered out; the first reply is passed
                // along with the full list.
                if (replyList.isNotEmpty()) viewModel.statusLiveData.postValue(
                    SportCommentReplyTemp(position, replyList[0], replyList, hasMore)
                )
            }
            if (commentBean?.rows?.isNotEmpty() != true) {
                if (viewModel.pendingLock.containsKey(parentData?.id)) {
                    // Only an existing entry is changed, for example cPage 4 stores 3.
                    viewModel.pendingLock[parentData?.id] = cPage - 1
                }
            }
        } else if (result is ErrorResult) {
            // Any other result type ends the call with nothing posted.
            viewModel.toastStr.postValue(result.exception.msg)
        }
    }
}

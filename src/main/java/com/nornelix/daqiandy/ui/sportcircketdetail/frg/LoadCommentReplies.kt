/*
 * Loads one page of replies under a parent comment and posts the replies not yet seen, to be
 * placed at a list position. The request uses the logged-in or the guest endpoint depending on
 * login state, and it reads the shared param map at call time. On success it stores cPage as the
 * view model's page and as the parent's reply page. Errors only post their message as a toast.
 */
package com.nornelix.daqiandy.ui.sportcircketdetail.frg

import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.daqiandy.bean.MultipleSportCommendItem
import com.nornelix.daqiandy.bean.SportComment
import com.nornelix.daqiandy.bean.SportCommentBean
import com.nornelix.daqiandy.bean.SportCommentReplyTemp
import kotlin.jvm.internal.Ref

class LoadCommentReplies(
    private val viewModel: CommentViewModel,
    private val param: Ref.ObjectRef<HashMap<String, String>>,
    private val cPage: Int,
    private val position: Int,
    private val parentData: SportComment?
) {

    suspend operator fun invoke() {
        val result = if (viewModel.isLogin()) {
            viewModel.sportVideoViewModel
                .getCommentListLoggedIn(param.element)
        } else {
            viewModel.sportVideoViewModel
                .getCommentListGuest(param.element)
        }

        if (result is Success<*>) {
            val bean = result.data as SportCommentBean?
            val rows: List<SportComment?>? = bean?.rows
            viewModel.page = cPage
            viewModel.replyPageCounts[parentData?.id] = cPage
            // True when the total page count is at or below the current page; for example, pages 3
            // with page 3 gives true, and a null bean gives 0 <= 0, which also counts as the last
            // page.
            val isLastPage = (bean?.pages ?: 0) <= (bean?.page ?: 0)

            if (!rows.isNullOrEmpty()) {
                val duplicateList = ArrayList<MultipleSportCommendItem>()
                rows.forEach {
                    // Rows whose id is already in seenIds are skipped, so a page of only seen rows
                    // posts nothing.
                    if (!viewModel.seenIds.contains(it?.id)) {
                        val cloneData = MultipleSportCommendItem(
                            1,
                            parentData,
                            it
                        )
                        duplicateList.add(cloneData)
                    }
                }
                // The first new item and the whole list are posted together with the position and
                // the last-page flag.
                if (duplicateList.isNotEmpty()) viewModel.actionLiveData.postValue(
                    SportCommentReplyTemp(
                        position,
                        duplicateList[0],
                        duplicateList,
                        isLastPage
                    )
                )
            }

            // An empty page steps the parent's stored reply page back by one
            if (bean?.rows.isNullOrEmpty()) {
                // For example, an empty page with cPage 3 leaves 2 stored for this parent.
                if (viewModel.replyPageCounts.containsKey(parentData?.id)) {
                    viewModel.replyPageCounts[parentData?.id] = cPage - 1
                }
            }
        } else if (result is ErrorResult) {
            viewModel.toastStr.postValue(result.exception.msg)
        }
    }
}

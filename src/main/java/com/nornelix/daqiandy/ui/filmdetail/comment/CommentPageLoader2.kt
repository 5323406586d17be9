/*
 * Fetches one page of up to 10 replies to comment cid through the view model's commentRepository
 * and posts the new ones to replyTempLiveData as MultiItemFilmCommentItem rows of type 2 under
 * parentData. On success it also records cPage as the view model's currentPage. On failure it
 * posts the error message to toastStr.
 */
package com.nornelix.daqiandy.ui.filmdetail.comment

import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.daqiandy.bean.FilmCommentBean
import com.nornelix.daqiandy.bean.FilmReplyTemp
import com.nornelix.daqiandy.bean.MultiItemFilmCommentItem
import com.nornelix.daqiandy.bean.PageBean

class CommentPageLoader2(
    private val viewModel: CommentDetailViewModel,
    private val cid: Long,
    private val cPage: Int,
    private val position: Int,
    private val parentData: FilmCommentBean,

    ) {

    suspend fun load() {
        val queries = HashMap<String, String>()
        queries["cid"] = cid.toString()
        queries["page"] = cPage.toString()
        queries["size"] = "10"

        viewModel.isLogin()
        val result =
            viewModel.commentRepository.queryComments(queries)

        if (result is Success) {
            val page = result.data as PageBean<FilmCommentBean>?
            val currentList = page?.rows
            viewModel.currentPage = cPage
            // True when pages <= page. For example, pages 3 and page 3 gives true, and a null page
            // gives 0 <= 0, so also true.
            val hasMore2 = (page?.pages ?: 0) <= (page?.page ?: 0)
            if (!currentList.isNullOrEmpty()){
                val replyList = ArrayList<MultiItemFilmCommentItem>()
                currentList?.forEach {
                    // Replies whose id is already in the view model's list are skipped
                    if (!viewModel.selectedIds.contains(it.id)) {
                        val multiItem = MultiItemFilmCommentItem(
                            2, parentData, it
                        )
                        replyList.add(multiItem)
                    }
                }
                if (replyList.isNotEmpty()) {
                    // Posted only when at least one reply survives filtering; the first reply goes
                    // in as the lead item, next to the full list and the caller's position.
                    viewModel.replyTempLiveData.postValue(FilmReplyTemp(position, replyList[0], replyList,hasMore2))
                }
            }
            // Tests the page's raw rows, not replyList, so a page whose replies were all filtered
            // out does not decrement sortType.
            if (page?.rows.isNullOrEmpty()) {
                viewModel.sortType--
            }

        } else if (result is ErrorResult) {
            viewModel.toastStr.postValue(result.exception.msg)
        }
    }
}

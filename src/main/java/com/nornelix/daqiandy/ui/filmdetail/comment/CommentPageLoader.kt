/*
 * Fetches one page of replies for a comment id, flattens the rows into typed list entries and
 * posts them: the initial page through commentsLiveData, later pages through pageState. Every
 * successful query then posts whether more pages remain and whether the initial page came back
 * empty. A failed query posts its message as a toast and reports no more pages.
 */
package com.nornelix.daqiandy.ui.filmdetail.comment

import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.daqiandy.bean.FilmCommentBean
import com.nornelix.daqiandy.bean.MultiItemFilmCommentItem

suspend fun CommentPageLoader(viewModel: CommentDetailViewModel, id: Long, page: Int) {
    val commentParams = HashMap<String, String>()
    commentParams["cid"] = id.toString()
    commentParams["page"] = page.toString()
    commentParams["size"] = "20"
    if (viewModel.isLogin()) {
        // nothing is added for logged-in users
    }
    when (val replyComments = viewModel.commentRepository.queryComments(commentParams)) {
        is Success -> {
            val result = replyComments.data
            val items = result?.rows
            // Set before the rows are checked, so a page with no rows still advances currentPage.
            viewModel.currentPage = page
            if (!items.isNullOrEmpty()) {
                val itemsArray = ArrayList<MultiItemFilmCommentItem>()
                // Each row adds a type-1 entry. If it has a last reply, it then adds a type-2
                // entry, plus a type-3 entry when replyCount exceeds 1. Every row ends with a
                // type-4 entry, and later pages also start with one. For example, page 2 with one
                // row and no reply builds [4,1,4], and dropping the last entry leaves [4,1].
                if (page != viewModel.initialPage) {
                    itemsArray.add(MultiItemFilmCommentItem(4, null, null))
                }
                val rowIterator: Iterator<FilmCommentBean> = items.iterator()

                while (rowIterator.hasNext()) {
                    val item = rowIterator.next()
                    itemsArray.add(MultiItemFilmCommentItem(1, item, null))
                    val reply = item.lastReplyLog
                    if (reply != null) {
                        reply.id?.toLong()?.let { viewModel.selectedIds.add(it) }
                        itemsArray.add(MultiItemFilmCommentItem(2, item, reply))

                        if ((item.replyCount ?: 0) > 1) {
                            itemsArray.add(MultiItemFilmCommentItem(3, item))
                        }

                        itemsArray.add(MultiItemFilmCommentItem(4, item, null)) //线
                    } else {
                        itemsArray.add(MultiItemFilmCommentItem(4, item, null)) //线
                    }
                }

                // 去除最后一根横线
                itemsArray.removeAt(itemsArray.size - 1)

                // The initial page goes to the comments live data, later pages to pageState.
                if (page == viewModel.initialPage) {
                    viewModel.commentsLiveData.postValue(itemsArray)
                } else {
                    viewModel.pageState.postValue(itemsArray)
                }
            }

            val currentPage = result?.page
            val totalPage = result?.pages
            if (currentPage != null && totalPage != null) {
                // True when the server's page is below its page count, e.g. page 2 of 5; a missing
                // page or count posts false instead.
                viewModel.errorLiveData.postValue(currentPage < totalPage)
            } else {
                viewModel.errorLiveData.postValue(false)
            }
            viewModel.emptyStateLiveData.postValue(page == viewModel.initialPage && items.isNullOrEmpty())
        }

        is ErrorResult -> {
            val it = replyComments.exception
            viewModel.toastStr.postValue(it.msg)
            viewModel.errorLiveData.postValue(false)
        }
    }
}

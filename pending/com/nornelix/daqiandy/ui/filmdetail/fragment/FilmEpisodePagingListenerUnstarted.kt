/*
 * Unstarted: nothing in the app constructs or calls FilmEpisodePagingListener, and it reads CommentPageRequest, CommentRequestComplete, CommentRequestError, ContentLayoutListener and hotTag, which stand
 * nowhere in the tree. It waits here, out of the build, until a screen starts it.
 */
package com.nornelix.daqiandy.ui.filmdetail.fragment

import com.scwang.smart.refresh.layout.api.RefreshLayout as ContentLayoutHolder
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener as ActivityCallback
import refreshlistener.ContentLayoutListener

/**
 * Handles refresh and load-more for the comment list. The filter is 1 while hotTag is selected,
 * otherwise 2.
 */
class FilmEpisodePagingListener(
    private val owner: MovieCommentFragment,
    private val filmId: Long,
) : ActivityCallback, ContentLayoutListener {
    override fun onRefresh(refreshLayout: ContentLayoutHolder) {
        val fragment = owner
        val viewModel = fragment.viewModel
        val filter = if (fragment.binding.hotTag.isSelected) 1 else 2
        val page = viewModel.startPage
        viewModel.launch(
            CommentPageRequest(filmId, page, filter, viewModel),
            CommentRequestError(viewModel),
            CommentRequestComplete(),
            false
        )
    }

    override fun onLoadMore(refreshLayout: ContentLayoutHolder) {
        val fragment = owner
        val viewModel = fragment.viewModel
        val filter = if (fragment.binding.hotTag.isSelected) 1 else 2
        // Requests the page after currentPage. currentPage itself is not advanced here.
        val page = viewModel.currentPage + 1
        viewModel.launch(
            CommentPageRequest(filmId, page, filter, viewModel),
            CommentRequestError(viewModel),
            CommentRequestComplete(),
            false
        )
    }
}

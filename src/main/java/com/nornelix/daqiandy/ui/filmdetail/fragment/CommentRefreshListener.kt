package com.nornelix.daqiandy.ui.filmdetail.fragment

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

/**
 * The film comment list's pulls: up loads the page after the current one, down (when enabled)
 * the first page again, in the order last asked for; the pull ends when the request does.
 */
class CommentRefreshListener(private val fragment: MovieCommentFragment, private val movieId: Long) :
    OnRefreshListener, OnLoadMoreListener {

    override fun onRefresh(refreshLayout: RefreshLayout) = load(refreshLayout, fragment.viewModel.startPage)

    override fun onLoadMore(refreshLayout: RefreshLayout) = load(refreshLayout, fragment.viewModel.currentPage + 1)

    private fun load(refreshLayout: RefreshLayout, page: Int) {
        val viewModel = fragment.viewModel
        viewModel.launch({ viewModel.requestComments(movieId, page, viewModel.sort) }, { viewModel.errorResult.postValue(it) }, {
            refreshLayout.finishRefresh()
            refreshLayout.finishLoadMore()
        }, false)
    }
}

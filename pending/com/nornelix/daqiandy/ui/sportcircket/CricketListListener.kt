package com.nornelix.daqiandy.ui.sportcircket

import android.view.View
import app.logging2.AppHelper
import app.analytics.EventTracker

class CricketListListener(
    private val fragment: CricketFragment,
) : com.chad.library.adapter.base.listener.OnItemClickListener, com.scwang.smart.refresh.layout.listener.OnRefreshListener, com.scwang.smart.refresh.layout.listener.OnLoadMoreListener {

    override fun onItemClick(adapter: com.chad.library.adapter.base.BaseQuickAdapter<*, *>, view: View, position: Int) {
        val data = fragment.hotMatchAdapter?.b
        val activity = fragment.activity
        val bean = data?.get(position)
        // Clicks are ignored when adapter data is missing or the fragment is detached.
        if (bean != null && activity != null) {
            EventTracker.logCricketEvent(8, bean.id)
            AppHelper.startCricketContent(activity, bean.id)
        }
    }

    override fun onRefresh(refreshLayout: com.scwang.smart.refresh.layout.api.RefreshLayout) {
        val viewModel = fragment.viewModel
        viewModel.isRefresh = true
        // Refresh resets to page 1. Load more bumps page first, so loadMoreData sees the next
        // page.
        viewModel.page = 1
        viewModel.refreshData()
    }

    override fun onLoadMore(refreshLayout: com.scwang.smart.refresh.layout.api.RefreshLayout) {
        val viewModel = fragment.viewModel
        viewModel.isRefresh = false
        viewModel.page++
        viewModel.loadMoreData()
    }
}

package com.nornelix.daqiandy.ui.sportcircket

import android.view.View
import app.logging2.AppHelper
import app.analytics.EventTracker

class CricketListListener(
    private val fragment: CricketFragment,
) : p9.b_2, ho.e_2, ho.d_2 {

    override fun h(adapter: l9.k<*, *>, view: View, position: Int) {
        val data = fragment.hotMatchAdapter?.b
        val activity = fragment.activity
        val bean = data?.get(position)
        // Clicks are ignored when adapter data is missing or the fragment is detached.
        if (bean != null && activity != null) {
            EventTracker.logCricketEvent(8, bean.id)
            AppHelper.startCricketContent(activity, bean.id)
        }
    }

    override fun c(refreshLayout: eo.d_2) {
        val viewModel = fragment.viewModel
        viewModel.isRefresh = true
        // Refresh resets to page 1. Load more bumps page first, so loadMoreData sees the next
        // page.
        viewModel.page = 1
        viewModel.refreshData()
    }

    override fun d(refreshLayout: eo.d_2) {
        val viewModel = fragment.viewModel
        viewModel.isRefresh = false
        viewModel.page++
        viewModel.loadMoreData()
    }
}

/*
 * Handles the cricket list's item clicks, pull-to-refresh and load-more by acting on the fragment
 * and its view model. A click opens the match detail screen with that match's id, refresh goes
 * back to page 1 and reloads everything, and load-more moves to the next page and loads only match
 * stats.
 */
package com.nornelix.daqiandy.ui.sportcircket

import android.content.Intent
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.nornelix.daqiandy.bean.CricketHotMatchBean
import com.nornelix.daqiandy.ui.sportcircketdetail.CricketContentActivity
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import app.analytics.EventTracker

class CricketListListener(
    private val fragment: CricketFragment,
) : OnItemClickListener, OnRefreshListener, OnLoadMoreListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val data = fragment.hotMatchAdapter?.data
        val activity = fragment.activity
        // The nullable cast means a null adapter list gives a null bean, and then the click does
        // nothing.
        val bean = data?.get(position) as CricketHotMatchBean?
        if (bean != null && activity != null) {
            EventTracker.logCricketEvent(8, bean.id)
            activity.startActivity(Intent(activity, CricketContentActivity::class.java).putExtra("match_id", bean.id))
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        val viewModel = fragment.viewModel
        viewModel.isFirstLoad = true
        viewModel.pageIndex = 1
        viewModel.refreshAll()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        val viewModel = fragment.viewModel
        viewModel.isFirstLoad = false
        // The page is raised before loading, so the request asks for the following page.
        viewModel.pageIndex++
        viewModel.loadMatchStats()
    }
}

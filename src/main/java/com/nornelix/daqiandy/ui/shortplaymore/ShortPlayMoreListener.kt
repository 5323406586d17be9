/*
 * Handles the gestures on the more-shorts screen. Pull-to-refresh switches to refresh mode at page
 * 1, and load-more switches to append mode on the next page; both then call loadPlayList. The
 * loader undoes the page step when a load-more is empty or fails. Item taps open the tapped short
 * by its redirect id.
 */
package com.nornelix.daqiandy.ui.shortplaymore

import android.view.View
import app.analytics.EventTracker
import com.nornelix.daqiandy.bean.CategoryContentBean
import com.chad.library.adapter.base.BaseQuickAdapter
import navigation.NavHelper

class ShortPlayMoreListener(
    private val activity: ShortPlayMoreActivity
) : com.scwang.smart.refresh.layout.listener.OnRefreshListener, com.scwang.smart.refresh.layout.listener.OnLoadMoreListener, com.chad.library.adapter.base.listener.OnItemClickListener {


    override fun onRefresh(refreshLayout: com.scwang.smart.refresh.layout.api.RefreshLayout) {
        val viewModel = activity.viewModel
        // isRefresh has to be set before loadPlayList, because the loader uses it to choose
        // between replacing and appending and to pick which state key to write.
        viewModel.isRefresh = true
        viewModel.page = 1
        viewModel.loadPlayList()
    }

    override fun onLoadMore(refreshLayout: com.scwang.smart.refresh.layout.api.RefreshLayout) {
        val viewModel = activity.viewModel
        viewModel.isRefresh = false
        // For example, page 2 becomes 3. The loader steps it back if page 3 is empty or the
        // request fails.
        viewModel.page++
        viewModel.loadPlayList()

    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // If the adapter or the item is missing, the id is null, and that null is passed on to the
        // event log and to navigation.
        val itemData = activity.adapter?.data?.get(position) as CategoryContentBean?
        val redirectId = itemData?.redirectId?.toLong()
        EventTracker.logShortShowEvent(11,redirectId)
        NavHelper.openShortVideo(activity, redirectId)
    }
}

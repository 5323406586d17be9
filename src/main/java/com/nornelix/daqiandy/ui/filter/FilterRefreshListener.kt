/*
 * Adapts the refresh layout's pull-to-refresh and load-more callbacks to FilterFragment, its
 * adapter and its view model.
 */
package com.nornelix.daqiandy.ui.filter

import android.view.View

import app.binding.FragmentFilterBinding

import com.scwang.smart.refresh.layout.api.RefreshLayout as ContentLayoutHolder
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener as ActivityCallback
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener as LoadMoreCallback

/**
 * FilterFragment 内部辅助类——刷新/加载更多事件适配器。
 */
class FilterRefreshListener(@JvmField val fragment: FilterFragment) : ActivityCallback, LoadMoreCallback {

    /** 下拉刷新：隐藏标题栏，重置列表与标签栏后重新加载 */
    override fun onRefresh(holder: ContentLayoutHolder) {
        (fragment.binding as FragmentFilterBinding).apply {
            llTitle.visibility = View.GONE
            fragment.filterAdapter.conditionBindPending = true
            fragment.filterAdapter.setShowEmptyFooter(false)
            fragment.filterAdapter.clearTags()
            tagLayout.clearTags()
            // The adapter's tags and the tag bar are cleared before the reload, so the bar starts
            // empty for the new results.
            fragment.viewModel.refresh()
            // Ads are requested only while the fragment is attached to an activity.
            if (fragment.activity != null)
                fragment.viewModel.loadFilterAds()
        }
    }

    /** 上拉加载更多：页码递增后继续拉取 */
    override fun onLoadMore(holder: ContentLayoutHolder) {
        fragment.filterAdapter.setShowEmptyFooter(false)
        fragment.viewModel.run {
            // Load more goes ahead only when isRefresh is true, which FilterFinishSuspendLambda
            // sets at the end of a request.
            if (!isRefresh) return
            // With isFirstLoad false, the fetch and error lambdas treat the result as an appended
            // page and roll page back on failure or when the page is empty.
            isFirstLoad = false
            page++  // 翻到下一页
            loadConditions(false)
        }
    }
}

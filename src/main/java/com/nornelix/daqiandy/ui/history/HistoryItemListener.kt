/*
 * Handles row taps, in-row select taps, and the refresh layout's pull-to-refresh and load-more for
 * the history screen. In selection mode a tap toggles the row and asks the view model to recompute
 * select-all; otherwise the tap reports the action and opens the item's player. Refresh resets
 * paging to page 1 and leaves edit mode, load-more moves to the next page, and both then call
 * loadHistory. The import aliases rename library types: ActivityCallback is
 * OnRefreshLoadMoreListener, and OnRefreshLoadMoreListener is OnLoadMoreListener.
 */
package com.nornelix.daqiandy.ui.history

import com.nornelix.daqiandy.bean.MultipleHistoryItem
import android.view.View
import com.chad.library.adapter.base.listener.OnItemChildClickListener as ClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener as ItemClickListener
import com.nornelix.daqiandy.dataplatform.DataPlatformManager
import com.nornelix.daqiandy.ui.filmdetail.VideoContentLauncher
import com.hugewaves.vidiwave.R
import navigation.NavHelper
import com.chad.library.adapter.base.BaseQuickAdapter as RecyclerAdapter
import com.scwang.smart.refresh.layout.api.RefreshLayout as ContentLayoutHolder
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener as ActivityCallback
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener as OnRefreshLoadMoreListener

class HistoryItemListener(private val activity: HistoryActivity) : ItemClickListener,
    ClickListener, OnRefreshLoadMoreListener, ActivityCallback {

    override fun onItemClick(
        adapter: RecyclerAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // HistoryActionHandler branch 7 sets selectMode whenever edit mode changes.
        if (activity.historyAdapter.selectMode) {
            val data = activity.historyAdapter.data as MutableList<MultipleHistoryItem>
            val multipleHistoryItem = data[position]
            multipleHistoryItem.selectState = !multipleHistoryItem.selectState
            // Payload 0 rebinds only this row. updateSelectAll then gets the position and the full
            // data to recompute select-all.
            activity.historyAdapter.notifyItemChanged(position, 0)
            activity.viewModel.updateSelectAll(position, data)
            return
        }

        // Outside selection mode, the row is looked up in the view model's historyItems rather
        // than in the adapter data.
        activity.viewModel.historyItems[position].apply {
            //上报数据
            DataPlatformManager.getInstance().reportMovieActionWithTime(1, historyItem?.mid.toString())

            //根据类型判断是进入剧集还是短剧
            if (historyItem?.movieType == 4) {
                // movieType 4 opens the short video screen, and eid must be non-null there or the
                // !! throws.
                NavHelper.openShortVideo(
                    activity,
                    historyItem?.mid,
                    historyItem?.eid!!,
                )
            } else {
                // Other types open the video screen resuming at seconds, so eid and seconds must
                // both be non-null. A missing resolution or languageId is passed as -1.
                VideoContentLauncher.startVideoActivity(
                    activity, historyItem?.mid,
                    episodeId = historyItem?.eid!!, historyTime = historyItem?.seconds!!,
                    homeOpen = 0,
                    historyResolution = historyItem?.resolution ?: -1,
                    historyLanguageId = historyItem?.languageId ?: -1, inputType = "304"
                )
            }


        }
    }

    override fun onItemChildClick(
        adapter: RecyclerAdapter<*, *>,
        view: View,
        position: Int
    ) {
        when (view.id) {
            // This toggles the row the same way as a tap in selection mode, but it works in either
            // mode. Other child ids do nothing.
            R.id.ll_select -> {
                val data = activity.historyAdapter.data as MutableList<MultipleHistoryItem>
                val multipleHistoryItem = data[position]
                multipleHistoryItem.selectState = !multipleHistoryItem.selectState
                activity.historyAdapter.notifyItemChanged(position, 0)
                activity.viewModel.updateSelectAll(position, data)
            }

            else -> {}
        }
    }

    override fun onRefresh(refreshLayout: ContentLayoutHolder) {
        activity.viewModel.run {
            this.isRefresh = true
            this.page = 1
            // Posting false makes branch 7 leave edit mode, and the reload starts again from page
            // 1.
            hasItemsLiveData.postValue(false)
            loadHistory()
        }
    }

    override fun onLoadMore(refreshLayout: ContentLayoutHolder) {
        activity.viewModel.run {
            this.isRefresh = false
            // Example: with page 2 loaded, the next request asks for page 3.
            this.page = this.page + 1
            loadHistory()
        }
    }
}

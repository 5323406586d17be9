/*
 * Handles pull-to-refresh and item taps on the film ranking list. A refresh reloads the list
 * through the fragment's view model, using the fragment's current category, sort type and sort
 * order. A tap opens either the short-video screen or the video detail screen, then logs a detail
 * event and a rank event. All state is read from the fragment passed in, so its fields and its
 * lateinit adapter must be set before any callback fires.
 */
package com.nornelix.daqiandy.ui.filmrank.fragment

import app.analytics.EventTracker
import android.view.View
import com.chad.library.adapter.base.listener.OnItemClickListener as ItemClickListener
import com.nornelix.daqiandy.bean.FilmTagRankBean
import com.nornelix.daqiandy.ui.filmdetail.VideoContentActivity
import com.nornelix.daqiandy.ui.shortplay.ShortVideoPlayActivity
import com.scwang.smart.refresh.layout.listener.OnRefreshListener as RefreshListener
import com.chad.library.adapter.base.BaseQuickAdapter as RecyclerAdapter
import com.scwang.smart.refresh.layout.api.RefreshLayout as ContentLayoutHolder
import com.nornelix.daqiandy.ui.filmdetail.VideoContentLauncher
import navigation.NavHelper

internal class FilmRankClickHandler(val fragment: FilmRankFragment) : ItemClickListener,
    RefreshListener {
    override fun onRefresh(refreshLayout: ContentLayoutHolder) {
        fragment.viewModel.loadFilmList(
            fragment.getViewLifecycleOwner(),
            fragment.categoryId,
            fragment.sortType,
            fragment.sortOrder
        )
    }

    override fun onItemClick(adapter: RecyclerAdapter<*, *>, view: View, position: Int) {
        // The item is read from the fragment's adapter, not from the adapter argument, and is cast
        // to FilmTagRankBean, so an item of any other type throws.
        val bean = fragment.filmRankAdapter.data[position] as FilmTagRankBean
        val context = fragment.requireContext()
        // movie type 4 is a short video
        if (bean.movieType == 4) {
            NavHelper.openShortVideo(context, bean.id)
        } else {
            val currentIndex = fragment.viewModel.currentIndex
            val pageNumber = fragment.viewModel.pageNumber
            val currentTagId: Long = fragment.viewModel.currentTagId
            // The last-but-one argument joins the view model's current index, page number and tag
            // id after a fixed prefix; for example, index 2, page 1 and tag 15 give "480_2_1_15".
            VideoContentLauncher.startVideoActivity(
                context,
                bean.id,
                false,
                0L,
                0L,
                false,
                0,
                false, 0L,
                0,
                0,
                "480_" + currentIndex + "_" + pageNumber + "_" + currentTagId,
                false
            )
        }
        EventTracker.logDetailMainEvent(false, false, 19, 0)
        // rank event type depends on sort order and sort type
        var toInt = 0
        // Only sort types 1, 2, 3 and 5 under sort orders 1 and 2 pick a code; for example, order
        // 2 with type 3 gives 6, and every other combination logs 0.
        if (fragment.sortOrder == 1) {
            when (fragment.sortType) {
                1 -> toInt = 8
                2 -> toInt = 7
                3 -> toInt = 10
                5 -> toInt = 9
            }
        } else if (fragment.sortOrder == 2) {
            when (fragment.sortType) {
                1 -> toInt = 4
                2 -> toInt = 3
                3 -> toInt = 6
                5 -> toInt = 5
            }
        }
        EventTracker.logRankEvent(toInt, null)
    }
}

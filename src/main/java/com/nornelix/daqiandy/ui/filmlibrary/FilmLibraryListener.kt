/*
 * Handles pull-to-refresh, load-more and item taps for the film library by driving the activity's
 * view model. Refresh and load-more set the page and the refreshing flag before calling
 * loadFilmLibrary. A tap either toggles selection in edit mode or opens the film.
 */
package com.nornelix.daqiandy.ui.filmlibrary

import navigation.NavHelper
import android.view.View
import com.nornelix.daqiandy.ui.filmdetail.VideoContentLauncher
import com.nornelix.daqiandy.ui.shortplay.ShortVideoPlayActivity

class FilmLibraryListener(private val activity: FilmLibraryActivity) : com.chad.library.adapter.base.listener.OnItemClickListener,
    com.scwang.smart.refresh.layout.listener.OnRefreshListener, com.scwang.smart.refresh.layout.listener.OnLoadMoreListener {
    override fun onRefresh(v: com.scwang.smart.refresh.layout.api.RefreshLayout) {
        val viewModel = activity.viewModel
        viewModel.refreshing = true
        // Refresh restarts at page 1 with refreshing set to true, while load-more advances the
        // page, for example from 3 to 4, with refreshing set to false.
        viewModel.page = 1
        viewModel.loadFilmLibrary()
    }

    override fun onLoadMore(v: com.scwang.smart.refresh.layout.api.RefreshLayout) {
        val viewModel = activity.viewModel
        viewModel.refreshing = false
        viewModel.page += 1
        viewModel.loadFilmLibrary()
    }

    override fun onItemClick(adapter: com.chad.library.adapter.base.BaseQuickAdapter<*, *>, view: View, i: Int) {
        if (activity.viewModel.editMode.value == true) {
            // In edit mode, a tap flips that item's selection, then republishes the list and sets
            // allSelected only if every item is now selected.
            val item = activity.filmLibraryAdapter.data[i] as com.nornelix.daqiandy.bean.FilmLibrary
            item.selectState = !item.selectState
            activity.filmLibraryAdapter.notifyDataSetChanged()
            val viewModel = activity.viewModel
            viewModel.itemsLive.value = viewModel.items
            viewModel.allSelected.value = viewModel.items.all { it.selectState }
            return
        } else {
            val viewModel = activity.viewModel
            // Remembered so that a later remove event on the bus, handled by id 10, knows which
            // item to take out.
            viewModel.lastPosition = i
            val item = viewModel.items[i]
            // Movie type 4 opens the short-video player. Every other type opens the video screen
            // with history time and episode id set to 0.
            if (item.movieType != 4) {
                VideoContentLauncher.startVideoActivity(
                    context = activity,
                    filmId = item.movieId,
                    historyTime = 0,
                    isFull = false,
                    episodeId = 0, inputType = "306"
                )
            } else {
                NavHelper.openShortVideo(
                    activity, item.movieId
                )
            }
        }
    }

}

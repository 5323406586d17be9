/*
 * Routes refresh-layout and list-tap events on the liked-films screen to the activity's view
 * model. Pull-to-refresh and load-more set isRefresh and page before calling loadList, which reads
 * both to decide whether to replace or append rows. A tap either toggles that row's selection in
 * select mode or opens the film.
 */
package com.nornelix.daqiandy.ui.filmlike

import android.view.View
import com.nornelix.daqiandy.bean.LikeVideoBean
import com.nornelix.daqiandy.ui.filmdetail.VideoContentLauncher
import navigation.NavHelper

class FilmLikeListener(private val activity: FilmLikeActivity) : com.scwang.smart.refresh.layout.listener.OnRefreshListener,
    com.scwang.smart.refresh.layout.listener.OnLoadMoreListener, com.chad.library.adapter.base.listener.OnItemClickListener {

    override fun onRefresh(refreshLayout: com.scwang.smart.refresh.layout.api.RefreshLayout) {
        with(activity.viewModel) {
            isRefresh = true
            page = 1
            loadList()
        }
    }

    override fun onLoadMore(refreshLayout: com.scwang.smart.refresh.layout.api.RefreshLayout) {
        with(activity.viewModel) {
            isRefresh = false
            // Incremented before loading; loadList decrements it again when the page comes back
            // empty or fails, so the same page is requested next time.
            page++
            loadList()
        }
    }

    override fun onItemClick(adapter: com.chad.library.adapter.base.BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (activity.viewModel.selectMode.value == true) {
            (activity.filmLikeAdapter.data[position] as LikeVideoBean).run {
                selectState = !selectState
                activity.filmLikeAdapter.notifyDataSetChanged()
                with(activity.viewModel) {
                    itemsLiveData.value = items
                    // Select-all is true only when every row is selected; for an empty list, all()
                    // yields true.
                    allSelected.value = items.all { it.selectState }
                }
            }
        } else {
            activity.viewModel.items[position].also { item ->
                when (item.movieType) {
                    // Type 4 opens the short-video screen; any other type opens the regular video
                    // page.
                    4 -> {
                        NavHelper.openShortVideo(activity, item.mid)
                    }

                    else -> {
                        VideoContentLauncher.startVideoActivity(
                            activity,
                            filmId = item.mid,
                            inputType = "307"
                        )
                    }
                }
            }
        }
    }

}

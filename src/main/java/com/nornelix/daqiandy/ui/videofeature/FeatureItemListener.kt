/*
 * Handles taps, pull-to-refresh and load-more on the video feature screen by driving its view
 * model and opening the tapped title. Refresh and load-more set the view model's enabled flag and
 * page, then call loadFilmList, and the loader uses that flag to choose between replacing and
 * appending results. Item taps read from items when kind is 0 and from pendingItems otherwise, so
 * kind must match the list the adapter shows.
 */
package com.nornelix.daqiandy.ui.videofeature

import com.chad.library.adapter.base.BaseQuickAdapter as RecyclerAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener as ItemClickListener
import android.view.View
import androidx.media3.exoplayer.f_2
import app.analytics.EventTracker
import com.nornelix.daqiandy.bean.CategoryContentBean
import com.nornelix.daqiandy.bean.UserLikeBean
import com.nornelix.daqiandy.ui.filmdetail.VideoContentLauncher
import navigation.NavHelper
import parsing.LongParser
import com.scwang.smart.refresh.layout.api.RefreshLayout as ContentLayoutHolder
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener as ActivityCallback
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener as LoadMoreListener

class FeatureItemListener(
    val activity: VideoFeatureActivity,
    val kind: Int
) : ItemClickListener, LoadMoreListener, ActivityCallback {
    /**
     * Starts again from page 1, and enabled true makes the loader replace pendingItems instead of
     * appending.
     */
    override fun onRefresh(holder: ContentLayoutHolder) {
        activity.viewModel.run {
            enabled = true
            page = 1
            loadFilmList()
        }
    }

    /**
     * Moves to the next page, for example 2 to 3. If that page comes back empty or fails, the
     * loader steps page back to 2.
     */
    override fun onLoadMore(holder: ContentLayoutHolder) {
        // 再执行加载更多
        activity.viewModel.run {
            enabled = false
            page++
            loadFilmList()
        }
    }

    override fun onItemClick(adapter: RecyclerAdapter<*, *>, view: View, position: Int) {
        // Only 0 is special. The activity passes 1 for the film grid, and uses 2 and 3 only as
        // refresh and load-more listeners, where kind is never read.
        when(kind){
            0 -> {
                // The position indexes items directly, so the cast relies on items holding
                // UserLikeBean entries in adapter order.
                val userLikeBean = activity.viewModel.items[position] as UserLikeBean

                // movieType 为 4 时打开短剧播放
                if (userLikeBean.movieType != null && (userLikeBean.movieType == 4)) {
                    NavHelper.openShortVideo(
                        activity,
                        filmId = userLikeBean.id
                    )
                } else {
                    VideoContentLauncher.startVideoActivity(
                        this.activity,
                        filmId = userLikeBean.id,
                        inputType = f_2.b(activity.viewModel.categoryId, "105_"),
                    )
                }
            }
            else -> {
                // redirectId is a string. Tracking parses it to null when it is not a number,
                // while the navigation calls below convert it with toLong.
                val homeCatType = activity.viewModel.pendingItems[position] as CategoryContentBean

                EventTracker.trackCollectionEvent(
                    type = 7,
                    profileId = activity.viewModel.categoryId.toString(),
                    movieId = homeCatType.redirectId?.let { LongParser.parseOrNull(it) },
                )

                // movieType 为 4 时打开短剧播放
                if (homeCatType.movieType != null && homeCatType.movieType == 4) {
                    NavHelper.openShortVideo(
                        activity,
                        filmId = homeCatType.redirectId?.toLong()
                    )
                } else {
                    VideoContentLauncher.startVideoActivity(
                        activity,
                        inputType = f_2.b(activity.viewModel.categoryId, "105_"),
                        filmId = homeCatType.redirectId?.toLong(),
                    )
                }
            }
        }

    }
}

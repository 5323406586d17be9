/*
 * Handles an episode picked from outside the detail fragment. With reload set, it finds that
 * episode's index in the current movie, asks the view model to load the episode, has the host
 * VideoContentActivity select that index, and reports the action. Without reload, it passes the
 * ids and flags to the activity's episode playback. The fragment's host is cast to
 * VideoContentActivity, and both activity calls run in that activity's lifecycle scope.
 */
package com.nornelix.daqiandy.ui.filmdetail.fragment

import com.nornelix.daqiandy.ui.filmdetail.playEpisodeCoroutine
import androidx.lifecycle.lifecycleScope
import com.nornelix.daqiandy.dataplatform.DataPlatformManager
import com.nornelix.daqiandy.ui.filmdetail.SelectEpisodeSuspend
import com.nornelix.daqiandy.ui.filmdetail.VideoContentActivity
import kotlinx.coroutines.launch

/**
 * 处理通过外部点击事件选择选集的逻辑。
 */
class EpisodeSelectionHandler(private val host: FilmDetailFragment) {

    fun onEpisodeSelected(reload: Boolean, seasonId: Long, movieID: Long, userScrollChange: Boolean?, fromClick: Boolean?) {
        if (reload) {
            var selectIndex = 0
            // The last match wins. If no episode id equals movieID, the index stays 0 and the
            // first item is selected.
            host.movie?.episodes?.forEachIndexed { index, episodeBean ->
                if (movieID == episodeBean.id) {
                    selectIndex = index
                }
            }
            // loadEpisode is called only when the movie and its id are both present.
            host.movie?.let { movieResult ->
                movieResult.id?.let { movieId ->
                    host.viewModel?.apply {
                        loadEpisode(seasonId, movieID.toString())
                    }
                }
            }
            host.host?.let { listener ->
                val activity = listener as VideoContentActivity
                activity.lifecycleScope.launch {
                    SelectEpisodeSuspend(activity, selectIndex).run()
                }
            }

            // With no movie loaded, only the view model's episode id is reported. Otherwise the
            // movie's country, type and tag ids are sent along with the season id.
            if (host.movie == null) {
                DataPlatformManager.getInstance().reportMovieActionWithTime(
                    1,
                    host.viewModel.episodeId.toString()
                )
            } else {
                DataPlatformManager.getInstance().reportMovieData(
                    1,
                    host.movie?.countryIds,
                    host.movie?.movieType,
                    host.movie?.tagIds,
                    seasonId.toString()
                )
            }
        } else {
            host.host?.let { listener ->
                val activity = listener as VideoContentActivity
                activity.lifecycleScope.launch {
                    activity.playEpisode(
                        seasonId,
                        movieID,
                        userScrollChange,
                        fromClick
                    )
                }
            }
        }
    }
}

/**
 * An episode picked in another season plays through the detail screen's episode change: the
 * season's film opens at that episode once its first-look and VIP checks pass.
 */
private suspend fun VideoContentActivity.playEpisode(movieId: Long, episodeId: Long, vip: Boolean?, firstLook: Boolean?) =
    playEpisodeCoroutine(firstLook, this, movieId, episodeId, vip)

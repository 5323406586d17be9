/*
 * Requests the current film's unlock state and publishes whether its relevant episode is still
 * locked. On a Success result with non-null data, the not-unlocked ID list is checked, and the
 * outcome goes to isAdShowing2 and loadingState.
 */
package com.nornelix.daqiandy.ui.filmdetail

import com.nornelix.base.Success
import com.nornelix.daqiandy.bean.FilmUnlockState1Bean

class UnlockStateLoader(
    private val viewModel: VideoContentViewModel
) {
    suspend operator fun invoke() {
        val currentMovie = viewModel.getMovieOrNull()
        // Only movieType 2 sends a null episode ID; a missing movie or type uses the current
        // episode.
        val episodeId = if (currentMovie == null || currentMovie.movieType == null || currentMovie.movieType != 2) {
            viewModel.getCurrentEpisode()?.id
        } else {
            null
        }

        val unlockState = viewModel.requestUnlockState(episodeId)
        if (unlockState is Success<*>) {
            val unlockState1Bean = unlockState.data as FilmUnlockState1Bean?
            if (unlockState1Bean != null) {
                val movie = viewModel.getMovieOrNull()
                // Series are checked against their first episode, everything else against the current one
                val result = if (movie == null || movie.movieType == null || movie.movieType != 2) {
                    unlockState1Bean.notUnlockedEpisodeIds?.contains(episodeId) == true
                } else {
                    unlockState1Bean.notUnlockedEpisodeIds
                        ?.contains(viewModel.getMovieOrNull()?.episodes?.get(0)?.id) == true
                }

                androidx.media3.exoplayer.f_2.v("unlockState===", result)
                viewModel.isAdShowing2 = result
                // postValue can be called off the main thread, and observers receive the value
                // later.
                viewModel.loadingState.postValue(result)
            }
        }
    }
}

/*
 * Action run as a no-argument function for one movie on the video detail screen. When the view
 * model's isAdShowing2 is false, it clears the unlock state, exits fullscreen and reports play
 * data; otherwise it opens a share sheet for the movie.
 */
package com.nornelix.daqiandy.ui.filmdetail

import com.nornelix.daqiandy.bean.MovieResult
import com.nornelix.daqiandy.ui.charactertopic.share.ShareFragment

class ShareMovieAction(
    val movie: MovieResult.MovieBean,
    val activity: VideoContentActivity,
) : () -> Unit {
    override fun invoke() {
        val activity = activity
        if (!activity.viewModel.isAdShowing2) {
            activity.updateUnlockState(false)
            activity.viewModel.exitFullscreen()
            activity.viewModel.reportPlayData()
        } else {
            val bean = activity.viewModel.getCurrentEpisode()
            // -1L is sent when there is no current episode.
            val epId = bean?.id ?: -1L
            // The ShareFragment is created once and kept on the activity, so later calls reuse it.
            if (activity.charShareDialog == null) {
                activity.charShareDialog = ShareFragment()
            }
            val shareFragment = activity.charShareDialog
            if (shareFragment != null) {
                movie.coverVerticalImage
                ShareFragment.showShare(
                    shareSheet = shareFragment,
                    fragmentManager = activity.supportFragmentManager,
                    title = movie.title ?: "",
                    movie.briefIntroduction ?: "",
                    activity.viewModel.movieId,
                    epId,
                )
            }
        }
    }
}

/*
 * Unstarted: nothing in the app constructs or calls MovieOptionClickListener, and it reads a start of its screen, showShare, clearPendingState and reloadMovieDetail, which stand
 * nowhere in the tree. It waits here, out of the build, until a screen starts it.
 */
package com.nornelix.daqiandy.ui.filmdetail

import app.analytics.EventTracker
import com.nornelix.daqiandy.bean.MovieResult
import com.nornelix.daqiandy.ui.charactertopic.share.ShareFragment
import com.nornelix.daqiandy.ui.filmdetail.fragment.IntCallback
import launcher.ActivityLauncher

/**
 * Acts on a choice from an integer option list for one movie: 0 launches another screen, 1 opens
 * the share dialog, and any other value hides the loading view and reloads the movie detail.
 */
class MovieOptionClickListener(
    private val movie: MovieResult.MovieBean,
    private val activity: VideoContentActivity
) : IntCallback {
    override fun onSelected(option: Int) {
        when (option) {
            0 -> {
                // Passes request code 27, and isSeries is true only when movieType is 2; the title
                // and id come from the view model's current movie and are null when getMovieOrNull
                // returns null.
                ActivityLauncher.start(
                    activity,
                    source = activity.pageSource,
                    requestCode = 27,
                    parentName = activity.viewModel.getMovieOrNull()?.title,
                    isSeries = movie.movieType == 2,
                    contentId = activity.viewModel.getMovieOrNull()?.id
                )
                // The first argument to trackPlayMethodEvent is 4 on this branch and 1 on the
                // share branch, so the two options log different event codes.
                EventTracker.trackPlayMethodEvent(
                    4,
                    activity.viewModel.getMovieOrNull()?.title,
                    activity.viewModel.getMovieOrNull()?.id
                )
            }
            1 -> {
                EventTracker.trackPlayMethodEvent(
                    1,
                    activity.viewModel.getMovieOrNull()?.title,
                    activity.viewModel.getMovieOrNull()?.id
                )
                val ep = activity.viewModel.getCurrentEpisode()
                // When there is no current episode, -1 is passed to the share dialog as the
                // episode id.
                val idLong = ep?.id ?: -1L
                // The dialog is created only once and stored on the activity, so later share taps
                // reuse the same ShareFragment.
                if (activity.charShareDialog == null) {
                    activity.charShareDialog = ShareFragment()
                }
                activity.charShareDialog?.showShare(
                    activity.supportFragmentManager,
                    movie.title,
                    movie.briefIntroduction,
                    activity.viewModel.movieId,
                    idLong
                )
            }
            else -> {
                activity.setLoadingVisible(false)
                // Pending state is cleared before reloading, so the reload does not start from the
                // state left by the earlier request.
                activity.viewModel.clearPendingState()
                activity.viewModel.reloadMovieDetail()
            }
        }
    }
}

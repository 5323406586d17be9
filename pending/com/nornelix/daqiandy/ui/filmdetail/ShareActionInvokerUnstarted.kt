/*
 * Unstarted: nothing in the app constructs or calls ShareActionInvoker, and it reads an instance ShareFragment.showShare with an image URL (ShareFragment's showShare is its companion's, without one), which stand
 * nowhere in the tree. It waits here, out of the build, until a screen starts it.
 */
package com.nornelix.daqiandy.ui.filmdetail

import com.nornelix.daqiandy.ui.charactertopic.share.ShareFragment

/**
 * Implements Function0<Unit> so an instance can be passed wherever a () -> Unit callback is
 * expected.
 */
class ShareActionInvoker(
    val activity: VideoContentActivity,
    val episodeIndex: Int?,
) : Function0<Unit> {
    override fun invoke() {
        val viewModel = activity.viewModel
        // When isAdShowing2 is false the share dialog is never shown; the player leaves fullscreen
        // and reports play data instead.
        if (!viewModel.isAdShowing2) {
            activity.setLoadingVisible(false)
            viewModel.exitFullscreen()
            viewModel.reportPlayData()
            return
        }

        // A null episodeIndex means the first episode. -1 is used when the movie, its episode list
        // or the id is missing, but the index itself must be in range.
        val episodeId = viewModel.getMovieOrNull()?.episodes?.get(episodeIndex ?: 0)?.id ?: -1L
        // The dialog is created once and reused on later invocations.
        if (activity.charShareDialog == null) {
            activity.charShareDialog = ShareFragment()
        }
        activity.charShareDialog?.let { dialog ->
            dialog.showShare(
                fragmentManager = activity.supportFragmentManager,
                imageUrl = viewModel.getMovieOrNull()?.coverVerticalImage,
                movieTitle = viewModel.getMovieOrNull()?.title,
                movieOverview = viewModel.getMovieOrNull()?.briefIntroduction,
                movieId = viewModel.movieId,
                episodeId = episodeId,
            )
        }
    }
}

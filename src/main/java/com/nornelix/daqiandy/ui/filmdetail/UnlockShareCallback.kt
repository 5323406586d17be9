/*
 * Reacts to the option picked in the unlock choice dialog. Option 0 opens the premium purchase
 * screen, option 1 opens the share sheet for the current movie and episode, and any other value
 * may refresh the start-play UI before restarting playback. Each branch reads the movie again
 * through getMovieOrNull, so every field falls back to null or a default when no movie is loaded.
 * The activity supplies the view model, views and dialogs that are shared across the branches.
 */
package com.nornelix.daqiandy.ui.filmdetail

import android.view.View
import app.analytics.EventTracker
import app.dispatch.AppHelpers
import launcher.ActivityLauncher
import app.logging2.AppHelper
import com.nornelix.daqiandy.ui.charactertopic.share.ShareFragment
import com.nornelix.daqiandy.ui.filmdetail.fragment.IntCallback
import com.hugewaves.vidiwave.R

class UnlockShareCallback(
    private val activity: VideoContentActivity,
    private val position: Int?
) : IntCallback {

    override fun onSelected(i: Int) {
        when (i) {
            0 -> {
                val launcher = activity.pageSource
                // isDownMovie is true only when movieType equals 2; a missing movie gives false
                // and a null movieId.
                ActivityLauncher.startPremiumPurchase(
                    activity,
                    launcher = launcher,
                    from = 27,
                    filmName = activity.viewModel.getMovieOrNull()?.title,
                    isDownMovie = activity.viewModel.getMovieOrNull()?.movieType == 2,
                    movieId = activity.viewModel.getMovieOrNull()?.id
                )
                // Event 4 marks the purchase path, and event 1 below marks the share path.
                EventTracker.trackPlayMethodEvent(
                    4,
                    activity.viewModel.getMovieOrNull()?.title,
                    activity.viewModel.getMovieOrNull()?.id
                )
            }
            1 -> {
                // Stays -1 when there is no movie, no episode list, or no id for the chosen
                // episode.
                var movieID = -1L
                EventTracker.trackPlayMethodEvent(
                    1,
                    activity.viewModel.getMovieOrNull()?.title,
                    activity.viewModel.getMovieOrNull()?.id
                )
                activity.viewModel.getMovieOrNull()?.let { movie ->
                    val epId = movie.episodes?.get(position ?: 0)?.id
                    if (epId != null) {
                        movieID = epId
                    }
                }
                // The share fragment is created once and then reused from the activity on later
                // shares.
                if (activity.charShareDialog == null) {
                    activity.charShareDialog = ShareFragment()
                }
                activity.charShareDialog?.let { dialog ->
                    activity.viewModel.getMovieOrNull()?.coverVerticalImage
                    // A missing title or introduction is sent as an empty string; the id is the
                    // view model's movieId, while the episode id comes from movieID.
                    ShareFragment.showShare(dialog,
                        fragmentManager = activity.supportFragmentManager,
                        title = activity.viewModel.getMovieOrNull()?.title ?: "",
                        text = activity.viewModel.getMovieOrNull()?.briefIntroduction ?: "",
                        id = activity.viewModel.movieId,
                        episodeId = movieID
                    )
                }
            }
            else -> {
                // The start-play views change only when all three checks pass: member active,
                // shareUnlock true and memberLevel 1.
                if (AppHelpers.isMemberActive() && activity.viewModel.getMovieOrNull()?.shareUnlock == true &&
                    activity.viewModel.getMovieOrNull()?.memberLevel == 1
                ) {
                    activity.binding.imgStartPlay.visibility = View.GONE
                    AppHelper.logInfoTagged("unlockState===setUnlockStrState===5555")
                    activity.binding.lavUnlock.visibility = View.VISIBLE
                    activity.binding.tvStartPlayText.text =
                        activity.getString(R.string.watch_now)
                }
                // Runs on every path through this branch, whether or not the views changed.
                activity.viewModel.restartPlayback(position)
            }
        }
    }
}

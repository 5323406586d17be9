/*
 * Boolean callback that opens the film unlock dialog and records a play-method event when given
 * false; a true result does nothing. The dialog is stored as the activity's commentFragment before
 * it is shown.
 */
package com.nornelix.daqiandy.ui.filmdetail

import android.os.Bundle
import app.analytics.EventTracker
import com.nornelix.daqiandy.ui.filmdetail.fragment.FilmUnlockDialogFragment

class UnlockPromptCallback(
    private val activity: VideoContentActivity,
    private val hours: Long,
    private val unlockUserCount: Int?,
    private val mode: Int
) : (Boolean) -> Unit {
    override fun invoke(handled: Boolean) {
        if (!handled) {
            val movie = activity.viewModel.getMovieOrNull()
            val initUserNum = movie?.unlockUserCount
            val dialog = FilmUnlockDialogFragment()
            val bundle = Bundle()
            // hours is passed as text, so 24 becomes "24". param3 is left out when the movie or
            // its unlockUserCount is null.
            bundle.putString("param1", this.hours.toString())
            bundle.putBoolean("param2", true)
            if (initUserNum != null) {
                bundle.putInt("param3", initUserNum)
            }
            dialog.arguments = bundle
            this.activity.commentFragment = dialog
            // Both modes answer the dialog through UnlockShareCallback, with the constructor's count,
            // not the movie's.
            if (mode == 0) {
                dialog.show(this.activity.supportFragmentManager, UnlockShareCallback(this.activity, this.unlockUserCount))
            } else {
                dialog.show(this.activity.supportFragmentManager, UnlockShareCallback(this.activity, this.unlockUserCount))
            }
            val videoDesc = this.activity.viewModel.getMovieOrNull()?.title
            val videoId = this.activity.viewModel.getMovieOrNull()?.id
            // Event 0 carries the current title and id, and either of them may be null.
            EventTracker.trackPlayMethodEvent(0, videoDesc, videoId)
        }
    }
}

/*
 * Refreshes the video detail screen after a VIP state change: it hides the loading view, clears
 * the view model's cache, reloads detail data and hides the player toast. In landscape it also
 * switches the player to its VIP view and, for member levels 1 and 2, restarts playback from the
 * last seek position. Every path ends by hiding the buy and unlock buttons and calling
 * updateUnlockState(false).
 */
package com.nornelix.daqiandy.ui.filmdetail

import android.content.res.Configuration
import android.view.View
import com.nornelix.daqiandy.widgets.player.DetailPlayer

internal suspend fun resetVipState(activity: VideoContentActivity) {
    activity.setLoadingVisible(false)
    activity.viewModel.cacheMap.clear()
    activity.viewModel.requestDetailData()
    activity.hidePlayerToast()
    val configuration = activity.resources.configuration
    val isLandScape: Boolean = configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
    // Portrait skips the player changes and goes straight to the button updates at the end.
    if (isLandScape) {
        (activity.getPlayer() as DetailPlayer).setVipPlayerView()
        (activity.getPlayer() as DetailPlayer).hidVipTopToast()
        (activity.getPlayer() as DetailPlayer).setShowLockView(false)
        val movie =  activity.viewModel.getMovieOrNull()
        val memberLevel = movie?.memberLevel
        // A missing movie, a missing member level or a level other than 1 or 2 returns early after
        // the same three updates the end performs, so playback is not restarted.
        if (movie == null) {
            activity.binding.llBuyBtn.visibility = View.GONE
            activity.binding.llPlayUnlockBtn.visibility = View.GONE
            activity.updateUnlockState(false)
            return
        } else {
            if (memberLevel == null) {
                activity.binding.llBuyBtn.visibility = View.GONE
                activity.binding.llPlayUnlockBtn.visibility = View.GONE
                activity.updateUnlockState(false)
                return
            } else {
                if (memberLevel != 1 && memberLevel != 2) {
                    activity.binding.llBuyBtn.visibility = View.GONE
                    activity.binding.llPlayUnlockBtn.visibility = View.GONE
                    activity.updateUnlockState(false)
                    return
                }
            }
        }
            if (activity.viewModel.isCasting) {
                activity.viewModel.playTitbit(activity.viewModel.lastSeekPosition ?: 0L, true)
            } else {
                // isReplay is false here, whereas the purchase-result path restarts with true.
                activity.viewModel.restartPlayback(
                    index = null,
                    seek = activity.viewModel.lastSeekPosition ?: 0L,
                    isReplay = false,
                )
            }
    }
    activity.binding.llBuyBtn.visibility = View.GONE
    activity.binding.llPlayUnlockBtn.visibility = View.GONE
    activity.updateUnlockState(false)
}

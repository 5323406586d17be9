/*
 * Shows or hides unlock-related views on the film detail screen according to the flag.
 */
package com.nornelix.daqiandy.ui.filmdetail

import android.view.View
import app.binding.FilmDetailBinding

suspend fun SetVideoControlsVisibilityCoroutine(
    visible: Boolean,
    videoPlayerActivity: VideoContentActivity,
) {
    val binding =
        videoPlayerActivity.binding as FilmDetailBinding
    // Showing reveals the unlock text and start-play button and hides lavUnlock. Hiding touches
    // only the text.
    if (visible) {
        binding.ctUnlockStr.visibility = View.VISIBLE
        binding.imgStartPlay.visibility = View.VISIBLE
        binding.lavUnlock.visibility = View.GONE
    } else {
        binding.ctUnlockStr.visibility = View.GONE
    }
}

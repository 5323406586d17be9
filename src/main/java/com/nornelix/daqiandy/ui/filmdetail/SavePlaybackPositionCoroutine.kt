/*
 * Saves watch history with the player's current position divided by 1000, but only while the
 * player is not stopped.
 */
package com.nornelix.daqiandy.ui.filmdetail

import kotlinx.coroutines.CoroutineScope

internal suspend fun SavePlaybackPositionCoroutine(viewModel: VideoContentViewModel, it: CoroutineScope) {
    if (!viewModel.isPlayerStopped) {
        // The result is truncated, so a position of 65999 is saved as 65.
        viewModel.saveWatchHistory((viewModel.dpPlayer.getCurrentPositionWhenPlaying() / 1000).toInt())
    }
}

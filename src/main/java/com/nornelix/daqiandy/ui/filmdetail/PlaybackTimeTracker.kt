/*
 * Adds up watching time on the player screen and stores it under movie_looking_times. Once the
 * total reaches 299 seconds, it asks the device feature manager for an install invite.
 * bufferedDuration holds the timestamp of the last counted tick, and each counted tick resets it.
 */
package com.nornelix.daqiandy.ui.filmdetail

import com.nornelix.daqiandy.devicefeature.PhoneDataFeatureManager2
import app.logging2.AppHelper

object PlaybackTimeTracker {
    suspend operator fun invoke(viewModel: VideoContentViewModel) {
        if (!viewModel.isPlayerStopped) {
            val temp =
                (viewModel.dpPlayer.currentPositionWhenPlaying / 1000).toInt()
            AppHelper.logDebugXLogPair(
                "PhoneDataFeatureManager",
                "isPlayerStop===" + viewModel.isPlayerStopped + "  isResumed====" + viewModel.isResumed + " "
            )
            // A bufferedDuration of 0 means there is no start time yet, so the tick is skipped.
            // Not being resumed, casting, or a negative episode index also skips it.
            if (viewModel.isResumed == true && viewModel.episodeSelection.index >= 0 && !viewModel.isCasting && viewModel.bufferedDuration != 0L) {
                viewModel.movieLookingTime += System.currentTimeMillis() - viewModel.bufferedDuration
                AppHelper.putLongValue(
                    PhoneDataFeatureManager2.instanceCache.value.repository.phoneDataStore,
                    "movie_looking_times",
                    viewModel.movieLookingTime
                )
                // Example: a total of 299500 ms becomes 299 after integer division and triggers
                // the invite. From then on, every counted tick asks again.
                val lookingTime = viewModel.movieLookingTime / 1000
                viewModel.bufferedDuration = System.currentTimeMillis()
                if (lookingTime >= 299) {
                    PhoneDataFeatureManager2.instanceCache.value
                        .showInstallInvite(20)
                }
            }
        }
    }
}

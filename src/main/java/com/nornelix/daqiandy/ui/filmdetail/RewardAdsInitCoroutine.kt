/*
 * Initializes the player's reward ads only when the view model's canSkip is true.
 */
package com.nornelix.daqiandy.ui.filmdetail

suspend fun initRewardAdsIfNeeded(viewModel: VideoContentViewModel) {
    if (viewModel.canSkip) {
        viewModel.dpPlayer.initRewardAds()
    }
}

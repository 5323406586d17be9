package com.nornelix.daqiandy.ui.filmdetail

import com.nornelix.daqiandy.config.AdsConfig

/**
 * Loads the ads max state and stores it on the view model when present.
 * */
internal class AdsMaxStateCoroutine(
    private val viewModel: VideoContentViewModel,
) {
    fun run() {
        AdsConfig.getAdsMaxStateById(1057,
            )?.let {
            viewModel.adsMaxState = it
        }
    }
}

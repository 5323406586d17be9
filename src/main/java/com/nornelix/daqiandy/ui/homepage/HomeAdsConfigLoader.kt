package com.nornelix.daqiandy.ui.homepage

import com.nornelix.daqiandy.config.AdsConfig

/**
 * Loads the ad settings kept by the home view model.
 */
suspend fun HomeViewModel.loadAdsConfig() {
    adsFlag = AdsConfig.getAdsEnabled(1029)
    // If the max state is null, the earlier maxStateBean stays as it was.
    AdsConfig.getAdsMaxStateById(1057)?.let {
        adsMaxState = it
    }
}

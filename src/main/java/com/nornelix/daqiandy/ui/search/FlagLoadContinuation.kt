/*
 * Reads the ads-enabled flag and posts it to refreshLiveData.
 */
package com.nornelix.daqiandy.ui.search

import com.nornelix.daqiandy.config.AdsConfig

suspend fun SearchViewModel.loadFlag() {
    val getAdsEnabled = AdsConfig.getAdsEnabled(1045)
    refreshLiveData.postValue(getAdsEnabled)
}

/*
 * Reads an ads-enabled flag from AdsConfig and posts it to loadingStateLiveData.
 */
package com.nornelix.daqiandy.ui.filter

import com.nornelix.daqiandy.config.AdsConfig

suspend fun FilterViewModel.loadBooleanConfig() {
    val b: Boolean = AdsConfig.getAdsEnabled(1044)
    loadingStateLiveData.postValue(b)
}

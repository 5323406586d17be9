package com.nornelix.daqiandy.ui.language

import com.nornelix.daqiandy.config.AdsConfig

/**
 * When no ads bean is found, isLoading is never posted and the activity never sets up the bottom
 * ad.
 */
suspend fun LanguageViewModel.loadAdsState(){
    val data = AdsConfig.getAdsBeanDefault(1055)
    data?.let {
        it.changeAdsMaxStateBean()
        isLoading.postValue(it.enable)
    }
}

/** Loads the bottom ad's state; a failure goes to the ad event report. No loading view, no toast. */
fun LanguageViewModel.launchAdsState() = launch({ loadAdsState() }, { reportAdEvent(it) }, {}, false, false)

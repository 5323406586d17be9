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

/*
 * Posts the title of ads config entry 1082 to adsTitleLiveData, but only when the banner location
 * is SELETED and that entry's status is true.
 */
package com.nornelix.daqiandy.ui.homepage

import com.nornelix.daqiandy.bean.BannerId
import com.nornelix.daqiandy.config.AdsConfig

fun HomeViewModel.updateAdsTitle() {
    if (bannerLocation == BannerId.SELETED.value) {
        AdsConfig.getAdsMaxStateById(1082)?.let {
            if (it.status == true) {
                it.title?.let {
                    adsTitleLiveData.postValue(it)
                }
            }
        }
    }
}

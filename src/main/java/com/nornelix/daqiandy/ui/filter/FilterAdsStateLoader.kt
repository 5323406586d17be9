/*
 * Fetches the ads state bean for 1054, updates it, and posts its enable flag to the view model.
 */
package com.nornelix.daqiandy.ui.filter

import com.nornelix.daqiandy.bean.AdsStateBean
import com.nornelix.daqiandy.config.AdsConfig

class FilterAdsStateLoader(private val viewModel: FilterViewModel) {
    suspend fun load() {
        (AdsConfig.getAdsBeanDefault(1054) as AdsStateBean?)?.apply {
            changeAdsMaxStateBean()
            viewModel.hasConditionsLiveData.postValue(enable)
        }
    }
}

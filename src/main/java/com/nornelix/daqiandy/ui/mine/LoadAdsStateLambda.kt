/*
 * Looks up ads config 1056 and, when present, updates it and posts its enable flag to showAds.
 */
package com.nornelix.daqiandy.ui.mine

import com.nornelix.daqiandy.bean.AdsStateBean
import com.nornelix.daqiandy.config.AdsConfig

internal suspend fun loadAdsStateLambda(viewModel: MineViewModel) {
    (AdsConfig.getAdsBeanDefault(1056) as AdsStateBean?)?.let {
        it.changeAdsMaxStateBean()
        viewModel.showAds.postValue(it.enable)
    }
}

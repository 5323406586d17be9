/*
 * Loads the ads entry with id 1046, converts it with changeAdsMaxStateBean, and stores the result,
 * or null, in AdsConfig.landMaxStateBean.
 */
package com.nornelix.daqiandy.ui.download

import com.nornelix.daqiandy.bean.AdsStateBean
import com.nornelix.daqiandy.config.AdsConfig

class AdsStateLoader {

    suspend fun load() {
        AdsConfig.landMaxStateBean =
            (AdsConfig.getAdsBean(1046, true, true) as AdsStateBean?)?.changeAdsMaxStateBean()
    }
}

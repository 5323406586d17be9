/*
 * Stores ad bean 1062 and sets vipState true only if it exists with enable true.
 */
package com.nornelix.daqiandy.member

import com.nornelix.daqiandy.bean.AdsStateBean
import com.nornelix.daqiandy.config.AdsConfig

internal suspend fun VipManager.fetchAdsStateCoroutine() {
    adsStateBean = AdsConfig.getAdsBean(1062) as AdsStateBean?
    vipState = adsStateBean?.enable == true
}

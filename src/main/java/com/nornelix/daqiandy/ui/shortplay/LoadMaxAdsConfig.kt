/*
 * Replaces maxAdsState from config only while a seek is pending; a null lookup keeps the old
 * state.
 */
package com.nornelix.daqiandy.ui.shortplay

import com.nornelix.daqiandy.config.AdsConfig

internal suspend fun ShortPlayViewModel.loadMaxAdsConfig() {
    if (isSeekPending) {
        AdsConfig.getAdsMaxStateById(1057)?.let {
            maxAdsState = it
        }
    }
}

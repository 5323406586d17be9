/*
 * Does the same lookup as fetchAppConfig1022, calling AdsConfig.getAdsBeanDefault with id 1022.
 */
package com.nornelix.daqiandy.ui.recommend

import com.nornelix.daqiandy.config.AdsConfig

private suspend fun RecommendViewModel.fetchAppConfigAlt1022() =
    AdsConfig.getAdsBeanDefault(1022)

/*
 * Private RecommendViewModel extension that returns AdsConfig.getAdsBeanDefault for id 1022.
 */
package com.nornelix.daqiandy.ui.recommend

import com.nornelix.daqiandy.config.AdsConfig

private suspend fun RecommendViewModel.fetchAppConfig1022() =
    AdsConfig.getAdsBeanDefault(1022)

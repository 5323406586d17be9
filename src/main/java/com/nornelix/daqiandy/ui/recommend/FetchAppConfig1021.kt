/*
 * Private RecommendViewModel extension that returns AdsConfig.getAdsBeanDefault for id 1021.
 */
package com.nornelix.daqiandy.ui.recommend

import com.nornelix.daqiandy.config.AdsConfig

private suspend fun RecommendViewModel.fetchAppConfig1021() =
    AdsConfig.getAdsBeanDefault(1021)

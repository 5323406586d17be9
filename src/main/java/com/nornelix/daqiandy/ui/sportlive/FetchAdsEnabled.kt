package com.nornelix.daqiandy.ui.sportlive

import com.nornelix.daqiandy.bean.AdsStateBean
import com.nornelix.daqiandy.config.AdsConfig
import kotlin.jvm.internal.Ref

/**
 * A null bean or a null enable flag both give false, so ads default to off.
 */
internal suspend fun FetchAdsEnabled(adsState: Ref.BooleanRef) {
    val adsBean: AdsStateBean? = AdsConfig.getAdsBeanDefault(1052)
    // A noAdType of 1 turns ads off regardless of the enable flag
    adsState.element = if (adsBean?.noAdType == 1) false else adsBean?.enable ?: false
}

/*
 * Its suspend invoke stores in the shared BooleanRef whether the ads entry for 1047 is enabled,
 * writing false when that entry is missing.
 */
package com.nornelix.daqiandy.ui.sportcircket

import com.nornelix.daqiandy.config.AdsConfig
import kotlin.jvm.internal.Ref

class AdsStateCoroutine(private val adsState: Ref.BooleanRef) {


    suspend operator fun invoke() {
        adsState.element = AdsConfig.getAdsBeanDefault(
            1047
        )?.enable ?: false
    }
}

/*
 * Unstarted: nothing in the app constructs or calls VipFlagLoader, and it reads enabledState and an ad query with adCode and freq, which stand
 * nowhere in the tree. It waits here, out of the build, until a screen starts it.
 */
package com.nornelix.daqiandy.ui.filmdetail.fragment

import com.nornelix.daqiandy.config.AdsConfig

class VipFlagLoader(private val owner: FilmDetailViewModel) {
    suspend operator fun invoke() {
        val value = AdsConfig.getAdsEnabled(adCode = 1043, freq = 6)
        // postValue allows calls from a background thread. Rapid posts may deliver only the latest
        // value.
        owner.enabledState.postValue(value)
    }
}

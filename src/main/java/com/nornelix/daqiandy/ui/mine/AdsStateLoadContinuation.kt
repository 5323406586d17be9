/*
 * Reads the ads setting for slot 1064 and posts its enable flag to adsEnableLiveData. When that
 * slot is enabled, it starts a second lookup for AdsCode.HOME_PORTAL through viewModel.launch and
 * posts that flag to adBooleanLiveData.
 */
package com.nornelix.daqiandy.ui.mine

import com.nornelix.daqiandy.bean.AdsStateBean
import com.nornelix.daqiandy.config.AdsConfig

internal class AdsStateLoadContinuation(
    private val viewModel: MineViewModel,
) {
    suspend operator fun invoke() {
        val bean = AdsConfig.getAdsBean(1064, false, false)
        bean?.let {
            viewModel.adsEnableLiveData.postValue(it.enable)
            // A null or disabled first bean leaves adBooleanLiveData unchanged.
            if (it.enable) {
                viewModel.launch({
                    val bean2 = AdsConfig.getAdsBean(AdsCode.HOME_PORTAL, isJumpCount = false) as? AdsStateBean
                    bean2?.let {
                        viewModel.adBooleanLiveData.postValue(it.enable)
                    }
                }, {
                }, {
                }, false, false)
            }
        }
    }
}

/*
 * Posts true to guestModeEvent only when AdsConfig reports guest mode; otherwise nothing is
 * posted.
 */
package com.nornelix.daqiandy.ui.setting

import com.nornelix.daqiandy.config.AdsConfig

class CheckBooleanFlagTask(
    private val viewModel: SettingViewModel
) : suspend () -> Unit {

    override suspend fun invoke() {
        if (AdsConfig.isGuestMode()) {
            viewModel.guestModeEvent.postValue(true)
        }
    }
}

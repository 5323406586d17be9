/*
 * Sets guest mode on the view model from AdsConfig, but only for users who are not logged in.
 */
package com.nornelix.daqiandy.ui.livetv

import androidx.media3.exoplayer.f_2
import com.nornelix.daqiandy.config.AdsConfig

class GuestStateLoader(
    private val viewModel: LiveTvViewModel,
) {
    suspend operator fun invoke() {
        // Logged-in users keep their current guestState value.
        if (viewModel.isLogin()) {
            return
        }
        viewModel.guestState = AdsConfig.isGuestMode()
        f_2.v("guestState====", viewModel.guestState)
    }
}

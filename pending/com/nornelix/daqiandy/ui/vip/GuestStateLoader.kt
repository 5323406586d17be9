package com.nornelix.daqiandy.ui.vip

import androidx.media3.exoplayer.f_2
import com.nornelix.daqiandy.config.GuestConfig

class GuestStateLoader(private val viewModel: VipViewModel) {
    suspend fun load() {
        // Logged-in users skip the lookup, and canPlayAsGuest keeps its current value.
        if (viewModel.isLogin()) return
        val result = GuestConfig.getGuestState()
        viewModel.canPlayAsGuest = result
        f_2.v("guestState====", viewModel.canPlayAsGuest)
    }
}

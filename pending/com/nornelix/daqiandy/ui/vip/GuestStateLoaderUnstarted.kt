/*
 * Unstarted: nothing in the app constructs or calls GuestStateLoader, and it reads GuestConfig and canPlayAsGuest (the live TV view model runs the GuestStateLoader of its own package), which stand
 * nowhere in the tree. It waits here, out of the build, until a screen starts it.
 */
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

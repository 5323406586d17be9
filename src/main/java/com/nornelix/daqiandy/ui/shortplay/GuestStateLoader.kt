/*
 * For a logged-out user, copies the guest-mode flag from AdsConfig into owner.isPaused and passes
 * it to f_2.v; logged-in users leave it unchanged.
 */
package com.nornelix.daqiandy.ui.shortplay

import androidx.media3.exoplayer.f_2
import com.nornelix.daqiandy.config.AdsConfig

class GuestStateLoader(
    private val owner: ShortPlayViewModel,
) {
    suspend operator fun invoke() {
        if (owner.isLogin()) {
            return
        }
        owner.isPaused = AdsConfig.isGuestMode()
        f_2.v("guestState====", owner.isPaused)
    }
}

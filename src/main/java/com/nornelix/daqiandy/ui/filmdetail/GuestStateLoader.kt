/*
 * For users who are not logged in, copies the guest-mode setting into isPreparing; logged-in users
 * leave it unchanged.
 */
package com.nornelix.daqiandy.ui.filmdetail

import androidx.media3.exoplayer.f_2
import com.nornelix.daqiandy.config.AdsConfig

suspend fun loadGuestState(wc: VideoContentViewModel) {
    if (wc.isLogin()) return
    wc.isPreparing = AdsConfig.isGuestMode()
    f_2.v("guestState====", wc.isPreparing)
}

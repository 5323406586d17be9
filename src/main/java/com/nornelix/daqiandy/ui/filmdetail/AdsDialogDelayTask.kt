/*
 * Waits two seconds in the calling coroutine, then shows the film_detail_dialog_ads ad on the
 * activity.
 */
package com.nornelix.daqiandy.ui.filmdetail

import ads.display.AdUtils
import kotlinx.coroutines.delay

class AdsDialogDelayTask(private val activity: VideoContentActivity) {
    suspend fun run() {
        delay(2000L)
        AdUtils.showAd(activity, "film_detail_dialog_ads")
    }
}

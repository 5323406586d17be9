/*
 * Hides the activity's short-play banner frame five seconds after starting, unless cancelled while
 * waiting.
 */
package com.nornelix.daqiandy.ui.shortplay

import android.view.View
import kotlinx.coroutines.delay

suspend fun hideBannerDelayCoroutine(activity: ShortVideoPlayActivity) {
    delay(5000)
    activity.apply {
        binding.frShortPlay.visibility = View.GONE
    }
}

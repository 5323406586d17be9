/*
 * After a 500 ms delay, reads the is_full intent extra, which defaults to false; when it is true,
 * sets adsPending and hides the loading view.
 */
package com.nornelix.daqiandy.ui.filmdetail

import androidx.media3.exoplayer.f_2
import kotlinx.coroutines.delay

class RestoreFullScreenCoroutine(private val activity: VideoContentActivity) {
    suspend fun run() {
        delay(500L)
        val isFull = activity.intent.getBooleanExtra("is_full", false)
        f_2.v("onVisibilityChange===isFull===", isFull)
        if (isFull) {
            activity.adsPending = true
            activity.setLoadingVisible(false)
        }
    }
}

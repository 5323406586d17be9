/*
 * Requests the unlock state of an episode, stores whether it is still locked in isAdShowing2, and
 * then calls the callback. If the request fails or returns null data, neither step happens.
 */
package com.nornelix.daqiandy.ui.filmdetail

import com.nornelix.base.Success
import androidx.media3.exoplayer.f_2

internal fun VideoContentViewModel.checkUnlockState(episodeId: Long?, callback: () -> Unit) {
    launch({
        val result = requestUnlockState(episodeId)
        if (result is Success) {
            result.data?.let { unlockState ->
                // For a series the first episode decides the lock state
                val isAdShowing2 = if (movie?.movieType == 2) {
                    unlockState.notUnlockedEpisodeIds?.contains(
                        movie?.episodes?.get(0)?.id
                    ) == true
                } else {
                    unlockState.notUnlockedEpisodeIds?.contains(episodeId) == true
                }
                f_2.v("unlockState===", isAdShowing2)
                // Assigned before the callback runs, so the callback reads the new value.
                this@checkUnlockState.isAdShowing2 = isAdShowing2
                callback()
            }
        }
    }, {}, {})
}

package com.nornelix.daqiandy.ui.livetvdetail

import com.nornelix.base.Success
import com.nornelix.daqiandy.requestBody.PlayRecordBody

/**
 * Saves a play record for the current channel and clears isFirstLoad on success.
 */
suspend fun LiveTvDetailViewModel.playRecord() {
    val body = PlayRecordBody(lastChannelId)
    val result = liveTvService.value.savePlayRecord(body)
    // Any non-Success result leaves isFirstLoad unchanged.
    if (result is Success<*>) {
        isFirstLoad = false
    }
}

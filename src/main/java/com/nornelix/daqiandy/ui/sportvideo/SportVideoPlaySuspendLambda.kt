/*
 * Wraps a video id in a play-record request and sends it through the repository. It sets
 * playRecordSaved only on Success, so a failed call leaves the flag unchanged.
 */
package com.nornelix.daqiandy.ui.sportvideo

import com.nornelix.base.Success
import com.nornelix.daqiandy.requestBody.SportVideoPlayBody

suspend fun SportVideoViewModel.savePlayRecord(id: Long) {
    val body = SportVideoPlayBody(id)
    val result = repository.recordPlay(body)
    if (result is Success) {
        playRecordSaved = true
    }
}

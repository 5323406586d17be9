/*
 * Fetches the ad-unlock record for a movie and episode. A non-null success payload is posted to
 * hdLiveData, and errors are only logged.
 */
package com.nornelix.daqiandy.ui.filmdetail

import util.HashUtils
import com.nornelix.base.ErrorResult
import com.nornelix.base.Success

suspend fun VideoContentViewModel.filmAdUnlockStateCoroutine(mID: Long, eId: Long) {
    when (val result = getAdUnlockRecord(mID, eId)) {
        is Success -> result.data?.let { hdLiveData.postValue(it) }
        is ErrorResult -> HashUtils.logError("error=", result.exception.msg)
        else -> Unit
    }
}

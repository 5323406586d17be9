/*
 * Unstarted: nothing in the app constructs or calls FilmAdUnlockCoroutine, and it reads VideoContentViewModel.unlockWithAdRemote, observable2 and LogConcat, which stand
 * nowhere in the tree. It waits here, out of the build, until a screen starts it.
 */
package com.nornelix.daqiandy.ui.filmdetail

import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.daqiandy.bean.FilmAdUnLockStateBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.LogConcat

// Requests the ad-unlock state, publishes it and hands it to the callback on the main thread.
internal suspend fun VideoContentViewModel.filmAdUnlock(
    mId: Long,
    eId: Long,
    callback: (FilmAdUnLockStateBean?) -> Unit,
) {
    val result = unlockWithAdRemote(mId, eId)
    when (result) {
        is Success -> {
            // A success with null data is dropped: nothing is posted and the callback is not
            // called.
            result.data?.let { adState ->
                observable2.postValue(adState)
                withContext(Dispatchers.Main) {
                    callback(adState)
                }
            }
        }

        is ErrorResult -> {
            // On error the callback is never invoked, so callers get no signal beyond this log.
            LogConcat.logPair("error=", result.throwable.errorMsg)
        }
    }
}

/*
 * Unstarted: nothing in the app constructs or calls HandleAdResultCoroutine, and it reads VideoContentViewModel.requestAdUnlock (its one caller, EpisodeLoadAction, is constructed nowhere either), which stand
 * nowhere in the tree. It waits here, out of the build, until a screen starts it.
 */
package com.nornelix.daqiandy.ui.filmdetail

import com.bytedance.sdk.openadsdk.core.SharedHelpers
import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import util.HashUtils

private suspend fun HandleAdResultCoroutine(
    viewModel: VideoContentViewModel,
    mID: Long,
    eId: Long
) {

    viewModel.requestAdUnlock(mID, eId).let {

        // If Success has null data, nothing happens. On ErrorResult, the message is logged and
        // also posted as a centered toast.
        if (it is Success) {
            it.data?.let {
                SharedHelpers.postValue(it, viewModel.errorLiveData4)
            }
        } else if (it is ErrorResult) {

            HashUtils.debugLog("error=", it.exception.msg)

            viewModel.toastCenterStr.postValue(it.exception.msg)
        }
    }
}

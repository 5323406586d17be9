/*
 * Requests the like state for the current sportId through lazyHelper and publishes the answer. On
 * Success, the payload compared with true (so null counts as false) sets pendingRefresh and is
 * posted to loadingState. On ErrorResult, the exception message is posted to toastStr.
 */
package com.nornelix.daqiandy.ui.sportvideo.fragment

import com.nornelix.daqiandy.ui.sportvideo.SportVideoViewModel
import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.daqiandy.requestBody.SportVideoLikeStateBody

suspend fun SportVideoViewModel.updateLikeState() {
    val body = SportVideoLikeStateBody(sportId)
    val result = lazyHelper.value.getLikeState(body)
    if (result is Success) {
        val data = result.data
        pendingRefresh = data == true
        loadingState.postValue(data == true)
    } else if (result is ErrorResult) {
        toastStr.postValue(result.exception.msg)
    }

}

/*
 * Requests a permit for the given email and trust-device flag, then reports the result through the
 * view model's LiveData.
 */
package com.nornelix.daqiandy.ui.login.fragment.email

import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.daqiandy.requestBody.ApplyOriginalPermitBody

internal suspend fun EmailViewModel.applyPermitLambda(email: String, trustDevice: Boolean) {
    // The two nulls leave the other permit fields unset; success posts true, and failure posts the
    // error message as a toast.
    when (val r = repository.value.requestOriginalPermit(ApplyOriginalPermitBody.setData(email, null, null, trustDevice))) {
        is Success -> permitGrantedLiveData.postValue(true)
        is ErrorResult -> toastStr.postValue(r.exception.msg)
    }
}

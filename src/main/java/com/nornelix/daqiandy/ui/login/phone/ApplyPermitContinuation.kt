/*
 * Builds a suspend block that requests the original permit with the given email, mobile, area code
 * and trust flag, then posts the outcome to the view model.
 */
package com.nornelix.daqiandy.ui.login.phone

import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.daqiandy.requestBody.ApplyOriginalPermitBody

/**
 * Requests the original permit and reports the outcome through the view model.
 */
fun applyPermitBlock(
    viewModel: PhoneCountdownViewModel,
    email: String,
    mobile: String,
    mobileArea: String,
    trustDevice: Boolean
): suspend () -> Unit {
    // Nothing is sent until the caller invokes the returned block, inside a coroutine of its
    // choosing.
    return {
        when (val result = viewModel.loginRepository.requestOriginalPermit(ApplyOriginalPermitBody.setData(email, mobile, mobileArea, trustDevice))) {
            is Success -> {
                viewModel.resultLiveData.postValue(true)
            }
            // 错误结果
            is ErrorResult -> {
                viewModel.toastStr.postValue(result.exception.msg)
            }
        }
    }
}

/*
 * Sends the view model's email, mobile, area and trust-device values to applyOriginalPermit and
 * writes the outcome back into that view model. On success it stores a permit id, posts a
 * next-step event and starts a countdown and loop; on error it posts a toast message.
 */
package com.nornelix.daqiandy.ui.login.frg.authorize

import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.daqiandy.requestBody.ApplyOriginalPermitBody

/**
 * Applies for an original permit; on success stores its id and moves on to the next step.
 */
class RequestPermitCoroutine(
    private val viewModel: AuthorizeOtherDeviceViewModel,
) {
    suspend operator fun invoke() {
        when (val toApiResult =
            viewModel.apiLazy.value.applyOriginalPermit(
                ApplyOriginalPermitBody.setData(
                    viewModel.email,
                    viewModel.mobile,
                    viewModel.mobileArea,
                    viewModel.trustDevice
                )
            )) {
            is Success -> {
                // A Success whose data is null changes nothing, so no step event, countdown or
                // loop is started.
                toApiResult.data?.let { data ->
                    viewModel.permitId = data.id
                    viewModel.nextStepEvent.postValue(true)

                    // 倒计时
                    viewModel.recordCountdownStart()
                    viewModel.startLooperOriginalPermit()
                }
            }
            is ErrorResult -> {
                viewModel.toastStr.postValue(toApiResult.exception.msg)
            }
        }
    }
}

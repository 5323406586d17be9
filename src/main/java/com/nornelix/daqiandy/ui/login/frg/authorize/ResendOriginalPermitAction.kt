/*
 * Asks the server to resend the original-device permit. On failure it posts the error text to
 * toastStr. On success it adopts the new permit id and calls recordCountdownStart and
 * startLooperOriginalPermit.
 */
package com.nornelix.daqiandy.ui.login.frg.authorize

import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.daqiandy.requestBody.ResendOriginalPermitBody
import com.nornelix.daqiandy.ui.login.frg.LoginRepository

internal suspend fun AuthorizeOtherDeviceViewModel.resendOriginalPermitAction() {
    val apiRepository = apiLazy.value as LoginRepository;
    // permitId must already be set; the non-null assertion throws NullPointerException otherwise.
    when (val resendReulst  = apiRepository.resendOriginalPermit(ResendOriginalPermitBody(permitId!!))) {
        is ErrorResult -> {
            toastStr.postValue(resendReulst.exception.getMsg())
        }
        is Success -> {
            val applyOriginalPermitBean = resendReulst.data
            // A success with null data changes nothing.
            applyOriginalPermitBean?.let {
                permitId = it.id
                recordCountdownStart()
                startLooperOriginalPermit()
            }
        }
    }
}

package com.nornelix.daqiandy.ui.login.frg

import apierror.ApiException

/** Shows the error message of a failed request as a toast. */
class ToastMessageCoroutine(
    private val viewModel: BottomLoginViewModel,
) : suspend (ApiException) -> Unit {
    override suspend fun invoke(p1: ApiException) {
        // postValue lets this run off the main thread.
        viewModel.toastStr.postValue(p1.msg)
    }
}

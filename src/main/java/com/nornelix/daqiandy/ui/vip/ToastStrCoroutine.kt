/*
 * Suspending error handler that posts the exception's msg to the view model's toastStr, allowed
 * from any thread via postValue.
 */
package com.nornelix.daqiandy.ui.vip

import apierror.ApiException

class ToastStrCoroutine(
    private val viewModel: VipPurchaseViewModel
) : suspend (ApiException) -> Unit {

    override suspend fun invoke(exception: ApiException) {
        viewModel.toastStr.postValue(exception.msg)
    }

}

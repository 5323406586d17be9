/*
 * Forwards each collected ApiException's message to the view model's toastStr so the screen can
 * show it.
 */
package com.nornelix.daqiandy.ui.vip

import apierror.ApiException

class ToastStrCollector(private val viewModel: VipPurchaseViewModel) : suspend (ApiException) -> Unit {

    override suspend fun invoke(value: ApiException) {
        viewModel.toastStr.postValue(value.msg)
    }

}

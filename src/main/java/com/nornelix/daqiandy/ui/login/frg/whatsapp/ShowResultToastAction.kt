/*
 * Error callback that posts an ApiException's message to the view model's toast live data.
 */
package com.nornelix.daqiandy.ui.login.frg.whatsapp

import apierror.ApiException

class ShowResultToastAction (
    private val viewModel: WhatsAppCountdownViewModel
) : suspend (ApiException) -> Unit {
    override suspend fun invoke(exception: ApiException) {
        viewModel.toastStr.postValue(exception.msg)
    }
}

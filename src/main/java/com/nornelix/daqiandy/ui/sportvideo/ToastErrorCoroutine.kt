/*
 * Posts the given exception's message to the view model's toastStr for display.
 */
package com.nornelix.daqiandy.ui.sportvideo

import apierror.ApiException

class ToastErrorCoroutine(
    private val viewModel: SportVideoViewModel
) {
    suspend operator fun invoke(ex: ApiException) {
        viewModel.toastStr.postValue(ex.msg)
    }
}

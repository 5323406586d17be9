/*
 * Posts the given exception's message to the view model's toastStr, and nothing more.
 */
package com.nornelix.daqiandy.ui.sportvideo

import apierror.ApiException

class ToastFailureCoroutine(
    private val viewModel: SportVideoViewModel
) {
    suspend operator fun invoke(ex: ApiException) {
        viewModel.toastStr.postValue(ex.msg)
    }
}

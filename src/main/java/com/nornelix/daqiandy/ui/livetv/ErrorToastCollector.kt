/*
 * Shows an API failure's message by posting it to the view model's toast string.
 */
package com.nornelix.daqiandy.ui.livetv

import apierror.ApiException

class ErrorToastCollector(
    private val viewModel: LiveTvViewModel,
) {
    operator fun invoke(exception: ApiException) {
        viewModel.toastStr.postValue(exception.msg)
    }
}

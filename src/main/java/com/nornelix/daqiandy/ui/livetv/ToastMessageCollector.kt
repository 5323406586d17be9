/*
 * Shows an API failure's message by posting it to the view model's toast string; playChannel uses
 * it as its error handler.
 */
package com.nornelix.daqiandy.ui.livetv

import apierror.ApiException

class ToastMessageCollector(
    private val viewModel: LiveTvViewModel,
) {
    operator fun invoke(exception: ApiException) {
        viewModel.toastStr.postValue(exception.msg)
    }
}

/*
 * Shows the error's message as a toast through the view model.
 */
package com.nornelix.daqiandy.ui.livetv

import apierror.ApiException

suspend fun ToastErrorTask(viewModel: LiveTvViewModel, error: ApiException) {
    viewModel.toastStr.postValue(error.msg)
}

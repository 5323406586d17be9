/*
 * Posts the exception's message to the view model's toastStr LiveData.
 */
package com.nornelix.daqiandy.ui.filmdetail

import apierror.ApiException

suspend fun postErrorToast(viewModel: VideoContentViewModel, exception: ApiException) {
    viewModel.toastStr.postValue(exception.msg)
}

/*
 * Posts the exception's message to the view model's toast LiveData. postValue allows this from any
 * thread.
 */
package com.nornelix.daqiandy.ui.filmdetail

import apierror.ApiException

object ToastResultPoster {
    suspend fun execute(viewModel: VideoContentViewModel, apiException: ApiException) {
        viewModel.toastStr.postValue(apiException.msg)
    }
}

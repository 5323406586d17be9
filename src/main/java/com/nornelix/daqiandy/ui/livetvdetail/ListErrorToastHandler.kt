package com.nornelix.daqiandy.ui.livetvdetail

import apierror.ApiException

/** Posts the message of a failed request to the view model's toast. */
class ListErrorToastHandler(
    private val viewModel: LiveTvDetailViewModel
) : suspend (ApiException) -> Unit {
    override suspend fun invoke(error: ApiException) {
        // postValue lets this run on any thread; observers get the message on the main thread.
        viewModel.toastStr.postValue(error.msg)
    }
}

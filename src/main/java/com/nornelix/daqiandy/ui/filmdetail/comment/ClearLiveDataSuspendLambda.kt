package com.nornelix.daqiandy.ui.filmdetail.comment

import apierror.ApiException

class ClearLiveDataSuspendLambda(
    private val viewModel: CommentDetailViewModel
) : suspend (ApiException) -> Unit {
    /**
     * The exception is ignored; only false is posted to sendResultLiveData.
     */
    override suspend fun invoke(exception: ApiException) {
        viewModel.sendResultLiveData.postValue(false)
    }
}

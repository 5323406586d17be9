package com.nornelix.daqiandy.ui.filmdetail.comment

import apierror.ApiException

class ClearLiveDataSuspendLambda(
    private val viewModel: CommentDetailViewModel
) : suspend (ApiException) -> Unit {
    /**
     * The exception is ignored; only null is posted to deleteResult.
     */
    override suspend fun invoke(exception: ApiException) {
        viewModel.deleteResult.postValue(null)
    }
}

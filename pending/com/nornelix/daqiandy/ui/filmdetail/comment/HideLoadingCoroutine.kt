package com.nornelix.daqiandy.ui.filmdetail.comment

import apierror.ApiException

/**
 * Only posts false to the reply live data; the error is ignored.
 */
suspend fun HideLoadingCoroutine(viewModel: CommentDetailViewModel, apiError: ApiException) {
    viewModel.replyLiveData.postValue(false)
}

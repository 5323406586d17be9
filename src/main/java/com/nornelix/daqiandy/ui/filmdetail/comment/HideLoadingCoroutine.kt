package com.nornelix.daqiandy.ui.filmdetail.comment

import apierror.ApiException

/**
 * Only posts false (no more pages) to the error live data, which ends the loading; the error is
 * ignored.
 */
suspend fun HideLoadingCoroutine(viewModel: CommentDetailViewModel, apiError: ApiException) {
    viewModel.errorLiveData.postValue(false)
}

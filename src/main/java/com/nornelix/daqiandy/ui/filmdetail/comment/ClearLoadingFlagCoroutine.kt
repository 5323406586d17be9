/*
 * An error callback that posts false to the view model's errorLiveData, whatever the exception.
 */
package com.nornelix.daqiandy.ui.filmdetail.comment

import apierror.ApiException

class ClearLoadingFlagCoroutine(private val viewModel: CommentUploadViewModel) : suspend (ApiException) -> Unit {
    override suspend operator fun invoke(p1: ApiException) {
        viewModel.errorLiveData.postValue(false)
    }
}

package com.nornelix.daqiandy.ui.filmdetail.fragment

import apierror.ApiException

class LoadingResetContinuation(
    private val viewModel: FilmCommentViewModel,
) : suspend (ApiException) -> Unit {
    /**
     * Any API error only clears the loading flag. postValue allows calling this off the main
     * thread.
     */
    override suspend fun invoke(error: ApiException) {
        viewModel.loading.postValue(false)
    }
}

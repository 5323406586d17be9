/*
 * Unstarted: nothing in the app constructs or calls LoadingResetContinuation, and it reads a loading on its receiver, which stand
 * nowhere in the tree. It waits here, out of the build, until a screen starts it.
 */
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

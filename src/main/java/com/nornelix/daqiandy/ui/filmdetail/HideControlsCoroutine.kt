/*
 * Error handler that answers any ApiException by calling updateLibraryState with false twice.
 */
package com.nornelix.daqiandy.ui.filmdetail

import apierror.ApiException

class HideControlsCoroutine(
    private val viewModel: VideoContentViewModel
) : suspend (ApiException) -> Unit {
    override suspend fun invoke(throwable: ApiException) {
        viewModel.updateLibraryState(false, false)
    }
}

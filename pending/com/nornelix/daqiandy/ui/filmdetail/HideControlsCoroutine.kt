package com.nornelix.daqiandy.ui.filmdetail

import errors.RequestException

class HideControlsCoroutine(
    private val viewModel: VideoContentViewModel
) {
    /**
     * Any request failure resets the add-library state by posting false twice.
     */
    suspend operator fun invoke(throwable: RequestException) {
        viewModel.postAddLibraryState(false, false)
    }
}

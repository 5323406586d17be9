package com.nornelix.daqiandy.ui.filmdetail

import apierror.ApiException

/**
 * The exception is never inspected. Every failure posts the add-to-library state as true.
 */
private suspend fun onFailure(
    apierror: ApiException,
    viewModel: VideoContentViewModel,
) {
    viewModel.postAddLibraryState(true, fromSpecialPlay = false)
}

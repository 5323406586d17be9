/*
 * Handles an API failure by setting the view model's library state to (true, false).
 */
package com.nornelix.daqiandy.ui.filmdetail

import apierror.ApiException

internal suspend fun refreshLibraryStateOnFailure(
    apierror: ApiException,
    viewModel: VideoContentViewModel,
) {
    viewModel.updateLibraryState(true, false)
}

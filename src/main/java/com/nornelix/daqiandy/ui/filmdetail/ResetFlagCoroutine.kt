/*
 * Suspending handler that clears the view model's isLoading flag when given an ApiException.
 */
package com.nornelix.daqiandy.ui.filmdetail

import apierror.ApiException

internal suspend fun ResetFlagCoroutine(viewModel: VideoContentViewModel, it: ApiException) {
    viewModel.isLoading = false
}

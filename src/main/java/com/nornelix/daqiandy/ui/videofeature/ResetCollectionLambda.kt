/*
 * Error callback that ignores the exception and sets the view model's collection state back to 0.
 */
package com.nornelix.daqiandy.ui.videofeature

import apierror.ApiException

class ResetCollectionLambda(private val viewModel: VideoFeatureViewModel) :
    suspend (ApiException) -> Unit {
    override suspend fun invoke(exception: ApiException) {
        viewModel.setCollectionState(0)
    }
}

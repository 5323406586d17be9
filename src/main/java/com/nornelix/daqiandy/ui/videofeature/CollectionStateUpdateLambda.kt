/*
 * Adds the feature to the user's collection through the collection repository and reports the
 * outcome through the view model's LiveData.
 */
package com.nornelix.daqiandy.ui.videofeature

import com.nornelix.daqiandy.requestBody.CollectionStateBody
import com.nornelix.base.ErrorResult
import com.nornelix.base.Success

class CollectionStateUpdateLambda(
    private val viewModel: VideoFeatureViewModel,
    private val body: CollectionStateBody
) : suspend () -> Unit {
    override suspend fun invoke() {
        val collectionResult = viewModel.collectionRepository.addCollection(body)
        // A result that is neither Success nor ErrorResult posts nothing.
        if (collectionResult is Success) {
            viewModel.collectionSuccessLiveData.postValue(true)
        } else {
            if (collectionResult is ErrorResult) {
                viewModel.toastStr.postValue(collectionResult.exception.msg)
                // Resetting to 0 posts 0 to collectionStatusLiveData and true to the
                // collection_cancel bus event.
                viewModel.setCollectionState(0)
            }
        }
    }
}

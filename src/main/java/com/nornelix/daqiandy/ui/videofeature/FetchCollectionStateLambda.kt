/*
 * Asks the collection repository whether the current category is collected. A returned status is
 * stored on the view model and then published, and an error shows its message as a toast.
 */
package com.nornelix.daqiandy.ui.videofeature

import com.bytedance.sdk.openadsdk.core.SharedHelpers
import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.daqiandy.bean.CollectionStateBean
import com.nornelix.daqiandy.requestBody.CollectionStateBody

class FetchCollectionStateLambda(private val viewModel: VideoFeatureViewModel) : suspend () -> Unit {
    override suspend fun invoke() {
        // Reads categoryId at call time, so it is 0 unless set before this runs. contentType is
        // always "1".
        val collectionStateBean = CollectionStateBody(viewModel.categoryId, viewModel.contentType)
        val fetchResult = viewModel.collectionRepository.fetchCollectionState(collectionStateBean)
        if (fetchResult is Success) {
            // Null data leaves both collectionStatus and its LiveData untouched.
            val collectionState = fetchResult.data as CollectionStateBean?
            if (collectionState != null) {
                // The field is updated before SharedHelpers.postValue receives it along with the LiveData.
                viewModel.collectionStatus = collectionState.status
                SharedHelpers.postValue(viewModel.collectionStatus, viewModel.collectionStatusLiveData)
            }
        } else {
            // A result that is neither Success nor ErrorResult is ignored.
            if (fetchResult is ErrorResult) {
                viewModel.toastStr.postValue(fetchResult.exception.msg)
            }
        }
    }
}

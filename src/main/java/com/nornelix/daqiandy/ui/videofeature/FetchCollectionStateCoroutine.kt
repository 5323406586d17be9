/*
 * Fetches the collection state for categoryId and contentType, saves the status in
 * collectionStatus and hands it with collectionStatusLiveData to SharedHelpers.postValue; errors
 * post their message to toastStr.
 */
package com.nornelix.daqiandy.ui.videofeature

import com.bytedance.sdk.openadsdk.core.SharedHelpers
import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.daqiandy.requestBody.CollectionStateBody

internal suspend fun VideoFeatureViewModel.fetchCollectionStateCoroutine() {
    val body = CollectionStateBody(categoryId, contentType)
    when (val temp = collectionRepository.fetchCollectionState(body)) {
        is Success -> {
            val state = temp.data
            // A Success with null data changes nothing.
            if (state != null) {
                this@fetchCollectionStateCoroutine.collectionStatus = state.status
                SharedHelpers.postValue(this@fetchCollectionStateCoroutine.collectionStatus, collectionStatusLiveData)
            }
        }
        is ErrorResult -> toastStr.postValue(temp.exception.msg)
    }
}

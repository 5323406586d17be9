/*
 * Removes a collection with the given body. On failure it toasts the message and sets
 * collectionStateInt to 1; success does nothing.
 */
package com.nornelix.daqiandy.ui.videofeature

import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.daqiandy.requestBody.CollectionStateBody

internal suspend fun VideoFeatureViewModel.submitCollectionStateCoroutine(body: CollectionStateBody) {
    when (val rev = collectionRepository.removeCollection(body)) {
        is Success<*> -> {}
        is ErrorResult -> {
            toastStr.postValue(rev.exception.msg)
            collectionStateInt = 1
        }
    }
}

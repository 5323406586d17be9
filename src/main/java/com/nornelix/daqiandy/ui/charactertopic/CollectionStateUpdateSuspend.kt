/*
 * Sends the collection change through dataSource.addCollection. Success posts true to
 * resultLiveData, and a failure posts the error message as a toast and resets the collect state
 * with updateCollectState(0).
 */
package com.nornelix.daqiandy.ui.charactertopic

import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.daqiandy.requestBody.CollectionStateBody

suspend fun CharacterTopicViewModel.collectionStateUpdate(body: CollectionStateBody) {
    // dataSource is lazy; its value is the repository
    when (val result = dataSource.addCollection(body)) {
        is Success<*> -> {
            resultLiveData.postValue(true)
        }
        is ErrorResult -> {
            toastStr.postValue(result.exception.getMsg())
            updateCollectState(0)
        }
    }
}

package com.nornelix.daqiandy.ui.charactertopic

import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.daqiandy.bean.CollectionStateBean
import com.nornelix.daqiandy.requestBody.CollectionStateBody

/**
 * Fetches the collection state and applies the result to the activity.
 */
suspend fun CharacterTopicViewModel.fetchCollectionState(activity: CharacterTopicActivity) {
    // dataSource is lazy; its value is the repository
    val requestBody = CollectionStateBody(workerId, collectionTag)
    val result = dataSource.fetchCollectionState(requestBody)
    when (result) {
        is Success<*> -> {
            (result.data as CollectionStateBean?)?.let { collectionStateBean ->
                this.collectionState = collectionStateBean.status
                collectionStateLiveData.postValue(collectionState)
            }
        }
        is ErrorResult -> {
            // An error only shows a toast, so collectionState and the activity stay as they were.
            toastStr.postValue(result.exception.getMsg())
        }
    }
}

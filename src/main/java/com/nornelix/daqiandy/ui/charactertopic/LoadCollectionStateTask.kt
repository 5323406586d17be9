/*
 * Queries the collection state for the view model's workerId and collectionTag, stores the
 * returned status on the view model and publishes it through collectionStateLiveData; a failed
 * request instead posts the error message to toastStr.
 */
package com.nornelix.daqiandy.ui.charactertopic

import com.bytedance.sdk.openadsdk.core.SharedHelpers
import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.daqiandy.requestBody.CollectionStateBody

class LoadCollectionStateTask(
    private val viewModel: CharacterTopicViewModel
) {
    suspend fun invoke() {
        val response = viewModel.dataSource.fetchCollectionState(
            CollectionStateBody(
                viewModel.workerId,
                viewModel.collectionTag
            )
        )
        when (response) {
            is Success -> {
                // A success with null data changes nothing.
                response.data?.let {
                    viewModel.collectionState = it.status
                    SharedHelpers.postValue(viewModel.collectionState, viewModel.collectionStateLiveData)
                }
            }
            is ErrorResult -> {
                viewModel.toastStr.postValue((response as ErrorResult).exception.msg)
            }
        }
    }
}

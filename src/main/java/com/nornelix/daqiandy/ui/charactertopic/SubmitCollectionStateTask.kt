/*
 * Sends the given body to removeCollection; success does nothing, while failure posts the error
 * message to toastStr and then calls updateCollectState(1).
 */
package com.nornelix.daqiandy.ui.charactertopic

import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.daqiandy.requestBody.CollectionStateBody

class SubmitCollectionStateTask(
    private val viewModel: CharacterTopicViewModel,
    private val body: CollectionStateBody
) {
    suspend fun invoke() {
        when (val result = viewModel.dataSource.removeCollection(body)) {
            is Success -> {
            }
            is ErrorResult -> {
                viewModel.toastStr.postValue((result as ErrorResult).exception.msg)
                // Passes the same value 1 that RefreshAfterScopedTask uses.
                viewModel.updateCollectState(1)
            }
        }
    }
}

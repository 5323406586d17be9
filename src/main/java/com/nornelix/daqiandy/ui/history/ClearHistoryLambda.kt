/*
 * Calls the repository's fetchWatchHistory. On success it empties the view model's historyItems,
 * reposts that list and posts false to hasItemsLiveData. On failure it posts the error message to
 * toastStr.
 */
package com.nornelix.daqiandy.ui.history

import com.nornelix.base.ErrorResult
import com.nornelix.base.Success

class ClearHistoryLambda(private val viewModel: HistoryViewModel) {
    suspend operator fun invoke() {
        when (val result = viewModel.apiService.fetchWatchHistory()) {
            is Success -> {
                viewModel.historyItems.clear()
                viewModel.historyItemsLiveData.postValue(viewModel.historyItems)
                viewModel.hasItemsLiveData.postValue(false)
            }
            is ErrorResult -> {
                viewModel.toastStr.postValue(result.exception.msg)
            }
        }
    }
}

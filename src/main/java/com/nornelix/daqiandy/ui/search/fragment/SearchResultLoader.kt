/*
 * Runs one search for searchStr and turns the result into view model state. It records requestId,
 * builds a flow that paces out the rows, and posts a status to charactersLiveData; errors also
 * post their message to toastStr.
 */
package com.nornelix.daqiandy.ui.search.fragment

import com.bytedance.sdk.openadsdk.core.SharedHelpers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow

class SearchResultLoader(
	viewModel: SearchViewModel,
	searchStr: String,
) : suspend () -> Unit {
	val viewModel = viewModel
	val searchStr = searchStr

	override suspend operator fun invoke() {
		when (val result = viewModel.fetchSearchResult(searchStr)) {
            is com.nornelix.base.Success -> {
				val bean = result.data
                // A null bean or a null logId both store -1L.
                viewModel.requestId = bean?.logId ?: -1L
                val rows = bean?.rows
                // 1 when rows arrived, 2 when there is nothing to show
                if (rows != null) {
                    if (rows.isNotEmpty()) {
                        // Only the cold flow is stored here. The rows are emitted when a collector
                        // starts, and each new collector replays the list from the start.
                        viewModel.searchFlow = flow {
                            for (item in rows) {
                                emit(item)
                                // The delay follows each emit, so for 3 rows the last is emitted
                                // at 1000 ms and collection ends at 1500 ms.
                                delay(500)
                            }
                        }
                        SharedHelpers.postValue(1, viewModel.charactersLiveData)
                    } else {
                        SharedHelpers.postValue(2, viewModel.charactersLiveData)
                    }
                } else {
                    SharedHelpers.postValue(2, viewModel.charactersLiveData)
                }
            }

            is com.nornelix.base.ErrorResult -> {
				viewModel.toastStr.postValue(result.exception.msg)
                SharedHelpers.postValue(2, viewModel.charactersLiveData)
            }
        }
    }
}

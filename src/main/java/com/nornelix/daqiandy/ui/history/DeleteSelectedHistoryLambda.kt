package com.nornelix.daqiandy.ui.history

import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.daqiandy.bean.MultipleHistoryItem
import com.nornelix.daqiandy.requestBody.DeleteWatchHistoryBody
import kotlin.jvm.internal.Ref

/**
 * Removal uses positions in data, so data must line up index for index with
 * viewModel.historyItems. selectMoveId holds the selected items whose mids are sent to the server.
 */
class DeleteSelectedHistoryLambda(
    val selectMoveId: Ref.ObjectRef<List<MultipleHistoryItem>>,
    val viewModel: HistoryViewModel,
    val data: List<MultipleHistoryItem>,
) {
    suspend operator fun invoke() {
        when (val result = viewModel.apiService.deleteWatchHistory(
            DeleteWatchHistoryBody(
                selectMoveId.element.mapNotNull { it.historyItem?.mid }
            )
        )) {
            is Success -> {
                // walk backwards so the remaining indices stay valid while removing
                for (i in data.size - 1 downTo 0) {
                    if (data[i].selectState) {
                        viewModel.historyItems?.removeAt(i)
                    }
                }
                viewModel.historyItemsLiveData.postValue(viewModel.historyItems)
                // Only hides the list once nothing remains. A partial delete leaves the flag as it
                // was.
                if (viewModel.historyItems.isNullOrEmpty()) {
                    viewModel.hasItemsLiveData.postValue(false)
                }
            }
            is ErrorResult -> {
                viewModel.toastStr.postValue(result.exception.msg)
            }
        }
    }
}

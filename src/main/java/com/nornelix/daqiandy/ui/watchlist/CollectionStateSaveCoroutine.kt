/*
 * Adds an item to the collection through the repository held in the view model's LiveData, then
 * records the result. On Success, the item's id is added to selectedIds, sometimes after a 1200 ms
 * wait. On ErrorResult, the message is posted as a toast and the entry is set back to state 0. The
 * cast throws if the LiveData holds no CollectionRepository, and the `!!` throws if item.id is
 * null.
 */
package com.nornelix.daqiandy.ui.watchlist

import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.daqiandy.bean.WatchCollection
import com.nornelix.daqiandy.requestBody.CollectionStateBody
import com.nornelix.daqiandy.ui.collection.CollectionRepository
import kotlinx.coroutines.delay

suspend fun CollectionStateSaveCoroutine(
    viewModel: WatchlistViewModel,
    body: CollectionStateBody,
    item: WatchCollection,
    position: Int
) {
    when (val result =
        (viewModel.collectionRepositoryLiveData.value as CollectionRepository).addCollection(body)) {
        is Success -> {
            // The check is `== false`, so a null loading value skips the wait as well as a true
            // one. When the wait does run, selectedIds is updated only after the 1200 ms have
            // passed.
            if (viewModel.loadingLiveData.value == false) {
                // 延迟 1200ms 后再置为 true
                delay(1200L)
                viewModel.loadingLiveData.postValue(true)
            }
            // 收藏的 id 记录进 ids
            viewModel.selectedIds.add(item.id!!)
        }
        is ErrorResult -> {
            viewModel.toastStr.postValue(result.exception.msg)
            // State 0 is written back so the entry no longer shows the add that just failed.
            viewModel.updateCollectionState(0, position, item)
        }
    }
}

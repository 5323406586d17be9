package com.nornelix.daqiandy.ui.watchlist

import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.daqiandy.bean.WatchCollection
import com.nornelix.daqiandy.requestBody.CollectionStateBody
import com.nornelix.daqiandy.ui.collection.CollectionRepository

/**
 * Removes the item from the collection; on success its id goes to excludedIds, on error the message
 * shows and the state returns to 1.
 */
suspend fun CollectionStateCoroutine(
    viewModel: WatchlistViewModel,
    body: CollectionStateBody,
    item: WatchCollection,
    position: Int
) {
    when (val result =
        (viewModel.collectionRepositoryLiveData.value as CollectionRepository).removeCollection(body)) {
        is Success -> {
            // 取消收藏的 id 记录进 ids
            viewModel.excludedIds.add(item.id!!)
        }
        is ErrorResult -> {
            viewModel.toastStr.postValue(result.exception.msg)
            viewModel.updateCollectionState(1, position, item)
        }
    }

}

/*
 * Adds a film to the library through the repository taken from the view model's LiveData. On
 * Success, the caller-supplied id is added to selectedIds. If loading is exactly false, that
 * happens after a 1200 ms wait and loading is posted as true. On ErrorResult, the message is shown
 * as a toast and the item is marked as not in the library.
 */
package com.nornelix.daqiandy.ui.watchlist

import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.daqiandy.bean.WatchLib
import com.nornelix.daqiandy.requestBody.LibraryAddBody
import com.nornelix.daqiandy.ui.filmlibrary.LibraryRepository
import kotlinx.coroutines.delay

suspend fun LibraryAddCoroutine(
    viewModel: WatchlistViewModel,
    libraryAddBody: LibraryAddBody,
    id: Long,
    item: WatchLib,
    position: Int
) {
    when (val result =
        (viewModel.libraryRepositoryLiveData.value as LibraryRepository).addLibrary(libraryAddBody)) {
        is Success -> {
            // A null loading value fails this check, so neither the wait nor the post runs.
            if (viewModel.loadingLiveData.value == false) {
                // 延迟 1200ms 后再置为 true
                delay(1200L)
                viewModel.loadingLiveData.postValue(true)
            }
            // 收藏的 id 记录进 ids
            viewModel.selectedIds.add(id)
        }
        is ErrorResult -> {
            viewModel.toastStr.postValue(result.exception.msg)
            // The item is marked as not in the library, which undoes the add that failed.
            viewModel.updateLibraryExists(item, false, position)
        }
    }
}

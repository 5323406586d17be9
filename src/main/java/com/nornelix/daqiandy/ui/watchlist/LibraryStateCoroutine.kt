/*
 * Removes a film from the library optimistically. The item is marked as absent at once, then the
 * repository is called with the item's id and the app's package name. On Success, the id is added
 * to excludedIds. On ErrorResult, a toast is shown and the item is marked as present again.
 */
package com.nornelix.daqiandy.ui.watchlist

import com.bytedance.sdk.openadsdk.core.SharedHelpers
import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.daqiandy.app.DqApplication
import com.nornelix.daqiandy.bean.WatchLib
import com.nornelix.daqiandy.requestBody.LibraryStateBody
import com.nornelix.daqiandy.ui.filmlibrary.LibraryRepository

suspend fun LibraryStateCoroutine(
    item: WatchLib,
    viewModel: WatchlistViewModel,
    position: Int
) {
    // When item.id is null, nothing happens: there is no UI change and no request.
    item.id?.let { id ->
        // 首先，立即更新 UI，假设操作会成功
        viewModel.updateLibraryExists(item, false, position)

        // 准备请求体
        val body = LibraryStateBody(id.toString(), SharedHelpers.getPackageName(DqApplication)!!)

        // 发起网络请求
        val result =
            (viewModel.libraryRepositoryLiveData.value as LibraryRepository).checkLibraryState(body)
        when (result) {
            is Success -> {
                // 如果请求成功，保存到 ids 中
                viewModel.excludedIds.add(id)
            }

            is ErrorResult -> {
                // 如果请求失败，显示 Toast 消息并恢复 UI 状态
                viewModel.toastStr.postValue(result.exception.msg)
                // This reverses the false written before the request, so the list again shows the
                // item in the library.
                viewModel.updateLibraryExists(item, true, position)  // 恢复 UI 状态
            }
        }
    }
}

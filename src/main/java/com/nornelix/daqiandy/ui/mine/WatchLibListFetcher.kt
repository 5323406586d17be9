/*
 * Fetches the first page of the watch library and decides what the watch-list section gets. A
 * short result falls back to the given watchList. Three or more rows are converted, appended to
 * the view model's cache, posted as added items and followed by refreshWatchLists.
 */
package com.nornelix.daqiandy.ui.mine

import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.base.bean.User
import com.nornelix.daqiandy.bean.FilmLibrary
import com.nornelix.daqiandy.bean.WatchLibBean
import com.nornelix.daqiandy.bean.WatchListBean
import com.nornelix.daqiandy.requestBody.WatchLibListBody

/**
 * 观看库列表获取器
 */
class WatchLibListFetcher(
    private val viewModel: MineViewModel,
    private val watchList: List<WatchListBean>
) {
    suspend operator fun invoke() {
        // Only one page of 12 is requested, filtered by the user's privacy lock status.
        val body = WatchLibListBody(
            page = 1,
            size = 12,
            mode = User.getUserPrivacyLockStatus()
        )
        val watchlistRepo = viewModel.watchlistRepository.value
        when (val result = watchlistRepo.fetchLibraryListPage(body)) {
            is Success<*> -> {
                val rows = (result.data as WatchLibBean?)?.rows
                // Null data, null rows or an empty list post nothing at all.
                if (!rows.isNullOrEmpty()) {
                    // With one or two rows, the fetched rows are dropped.
                    if (rows.size < 3) {
                        viewModel.watchListLiveData.postValue(watchList)
                    } else {
                        var libList = ArrayList<WatchListBean>()
                        // Each row becomes a type-1 entry keeping only covers, score and title;
                        // other FilmLibrary fields are null, the last false.
                        rows.forEach {
                            libList.add(WatchListBean(1, FilmLibrary(
                                it.coverHorizontalImage,
                                it.coverVerticalImage,
                                null,
                                null,
                                null,
                                null,
                                it.score,
                                it.title,
                                null,
                                null,
                                false
                            )))
                        }
                        // 保存到列表缓存
                        viewModel.watchListItems.addAll(libList)
                        // 发布新增数据
                        viewModel.addedLiveData.postValue(libList)
                        viewModel.refreshWatchLists()
                    }
                }
            }
            is ErrorResult -> {
                // The error's msg goes to toastStr; no list is posted.
                viewModel.toastStr.postValue(result.exception.msg)
            }
        }
    }
}

/*
 * Requests page number page with twelve rows in the user's privacy mode, and merges the rows into
 * libraryItems: a refresh replaces the list and a load-more appends to it. stateMap gets
 * STATE_REFRESH or STATE_MORE, true on success and false on error.
 */
package com.nornelix.daqiandy.ui.watchlist

import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.base.bean.User
import com.nornelix.daqiandy.bean.WatchLibBean
import com.nornelix.daqiandy.bean.RecycleViewLoadDataBean
import com.nornelix.daqiandy.requestBody.WatchLibListBody
import kotlin.jvm.internal.Ref

/**
 * 加载观看库数据
 */
suspend fun WatchlistViewModel.loadLibraryPage(stateMap: Ref.ObjectRef<MutableMap<String, Boolean>>) {
    val body = WatchLibListBody(
        page = this.page,
        size = 12,
        mode = User.getUserPrivacyLockStatus()
    )
    when (val result = lazyFirst.value.fetchLibraryListPage(body)) {
        is Success<*> -> {
            val data = result.data as WatchLibBean?
            if (!data?.rows.isNullOrEmpty()) {
                // The non-empty check just above guarantees rows is non-null here.
                val rows = data.rows!!
                if (refreshing) {
                    libraryItems.clear()
                    libraryItems.addAll(rows)
                    libraryLiveData.postValue(libraryItems)
                } else {
                    // For example, 24 existing items plus 12 new rows posts a start of 24 together
                    // with only those 12 new rows.
                    val startPosition = libraryItems.size
                    libraryItems.addAll(rows)
                    val recycleViewLoadDataBean = RecycleViewLoadDataBean(startPosition, rows)
                    libraryStateLiveData.postValue(recycleViewLoadDataBean)
                }
            }
            // Only an empty load-more lowers page; a refresh keeps its page.
            if (data?.rows.isNullOrEmpty() && !refreshing) {
                page--
            }
            if (refreshing) {
                stateMap.element["STATE_REFRESH"] = true
            } else {
                stateMap.element["STATE_MORE"] = true
            }
            // With pages 3 and page 3 this posts true, and with pages 3 and page 2 it posts false;
            // null data counts as 0, so it posts true.
            if ((data?.pages ?: 0) <= (data?.page ?: 0)) {
                refreshStateLiveData.postValue(true)
            } else {
                refreshStateLiveData.postValue(false)
            }
        }
        is ErrorResult -> {
            toastStr.postValue(result.exception.msg)
            if (!refreshing) {
                page--
                stateMap.element["STATE_MORE"] = false
            } else {
                stateMap.element["STATE_REFRESH"] = false
            }
        }
    }
}

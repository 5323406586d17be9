/*
 * Requests page number page with twelve rows in the user's privacy mode, and merges the returned
 * rows into collectionItems: a refresh replaces the list and a load-more appends to it. stateMap
 * gets STATE_REFRESH or STATE_MORE, true on success and false on error. refreshStateLiveData
 * reports whether pages is not above page.
 */
package com.nornelix.daqiandy.ui.watchlist

import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.base.bean.User
import com.nornelix.daqiandy.bean.WatchCollectionBean
import com.nornelix.daqiandy.bean.RecycleViewLoadDataBean
import com.nornelix.daqiandy.requestBody.WatchLibListBody
import kotlin.jvm.internal.Ref

/**
 * 加载收藏数据
 */
suspend fun WatchlistViewModel.loadCollectionPage(stateMap: Ref.ObjectRef<MutableMap<String, Boolean>>) {
    val body = WatchLibListBody(
        page = this.page,
        size = 12,
        mode = User.getUserPrivacyLockStatus()
    )
    when (val result = lazyFirst.value.fetchLibraryList(body)) {
        is Success<*> -> {
            val bean = result.data as WatchCollectionBean?
            if (!bean?.rows.isNullOrEmpty()) {
                // The non-empty check just above guarantees rows is non-null here.
                val rows = bean.rows!!
                if (refreshing) {
                    collectionItems.clear()
                    collectionItems.addAll(rows)
                    collectionLiveData.postValue(collectionItems)
                } else {
                    // This is the size before appending: 24 items plus 12 rows posts 24 together
                    // with the whole 36-item list.
                    val preSize = collectionItems.size
                    collectionItems.addAll(rows)
                    val recycleViewLoadDataBean = RecycleViewLoadDataBean(preSize, collectionItems)
                    collectionStateLiveData.postValue(recycleViewLoadDataBean)
                }
            }
            // Only an empty load-more lowers page; a refresh keeps its page.
            if (bean?.rows.isNullOrEmpty() && !refreshing) {
                page--
            }
            if (refreshing) {
                stateMap.element["STATE_REFRESH"] = true
            } else {
                stateMap.element["STATE_MORE"] = true
            }
            // A missing bean or missing fields count as 0, so a null bean posts true.
            if ((bean?.pages ?: 0) <= (bean?.page ?: 0)) {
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

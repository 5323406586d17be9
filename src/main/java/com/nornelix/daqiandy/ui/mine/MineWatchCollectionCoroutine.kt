/*
 * Fetches the first page of up to 12 watch-library entries, using the user's privacy-lock status
 * as the mode. With fewer than three rows, the caller's default collections are posted instead.
 * Otherwise each cover becomes a type-1 collection item; the items are appended to collectItems
 * and posted, and then notifyCollectionChanged runs. An error result is shown as a toast message.
 */
package com.nornelix.daqiandy.ui.mine

import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.base.bean.User
import com.nornelix.daqiandy.bean.ThematicCollectionBean
import com.nornelix.daqiandy.requestBody.WatchLibListBody
import app.support2.ImageUrls
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.bean.WatchCollectionBean

/**
 * 观看收藏库
 */
suspend fun MineViewModel.fetchData(collectList: List<ThematicCollectionBean>) {
    val watchLibListBody =
        WatchLibListBody(page = 1, size = 12, mode = User.getUserPrivacyLockStatus())
    val result = watchlistRepository.value.fetchLibraryList(watchLibListBody)
    if (result is Success<*>) {
        // Example: null data or two rows fall back to collectList, while three rows produce three
        // items.
        val data = result.data as WatchCollectionBean?
        if (data?.rows.isNullOrEmpty() || (data?.rows?.size ?: 0) < 3) {
            defaultCollectLiveData.postValue(collectList)
        } else {
            data?.rows?.run {
                val items = mutableListOf<ThematicCollectionBean>()
                forEach {
                    // Each cover URL is resized through ImageUrls with 110, and a null cover is
                    // passed as an empty string.
                    items.add(
                        ThematicCollectionBean(
                            1,
                            com.nornelix.daqiandy.bean.Collection(
                                listOf(ImageUrls.resizeImageUrl(110, AppContextHelper.getApp(), it.coverImage ?: "")),
                                null,
                                null,
                                null,
                                null,
                                false
                            ),
                        )
                    )
                }
                // collectItems is appended to and not cleared here, whereas collectionLiveData
                // receives only the items from this fetch.
                collectItems.addAll(items)
                collectionLiveData.postValue(items)
                notifyCollectionChanged()
            }
        }
    } else if (result is ErrorResult) {
        // On failure only the toast message is posted, and no collection LiveData is updated.
        toastStr.postValue(result.exception.msg)
    }
}

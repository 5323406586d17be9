/*
 * Fetches the first page of library status, up to 12 rows, with privacy, safety, market and
 * language filters. It turns the result into thematic collection items. Fewer than three rows post
 * a single placeholder to defaultCollectLiveData. Three or more rows become one cover item each,
 * which is appended to collectItems and posted to collectionLiveData. An error posts its message
 * to toastStr.
 */
package com.nornelix.daqiandy.ui.mine

import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.base.bean.User
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.bean.Collection
import com.nornelix.daqiandy.bean.ThematicCollectionBean
import com.nornelix.daqiandy.bean.WatchCollectionBean
import com.nornelix.daqiandy.config.ConfigKeys
import com.nornelix.daqiandy.devicefeature.PhoneDataFeatureManager2
import com.nornelix.daqiandy.ui.watchlist.WatchlistRepository
import app.support2.ImageUrls
import app.support2.AppUtils

internal suspend fun loadWatchCollectionsLambda(viewModel: MineViewModel) {
    val params: MutableMap<String, Any> = HashMap()
    params["clientType"] = "1"
    params["page"] = 1
    params["size"] = 12
    params["mode"] = User.getUserPrivacyLockStatus()
    val rating = User.getUserPrivacyRating()
    // Optional filters are added only when non-null, so absent values are left out of the request
    // rather than sent as null.
    if (rating != null) {
        params["rating"] = rating
    }
    val contentSafeMode = PhoneDataFeatureManager2.instance.getContentSafeMode()
    if (contentSafeMode != null) {
        params["secure"] = contentSafeMode
    }
    // A missing market channel is sent as an empty string.
    params["appMarket"] = AppUtils.getMarketChannel(AppContextHelper.getApp()).orEmpty()
    val contentLang = ConfigKeys.getContentLang()
    if (contentLang != null) {
        params["contentLang"] = contentLang
    }
    // The cast to HashMap holds because params was created as one.
    when (val apiResult = (viewModel.watchlistRepository
        .value as WatchlistRepository).fetchLibraryStatus(params as HashMap<String, Any>)) {
        is Success<*> -> {
            val bean = apiResult.data as WatchCollectionBean?
            if (bean?.rows != null && bean.rows!!.isNotEmpty()) {
                // For example, two rows give one placeholder of type 0 with no collection.
                if (bean.rows!!.size < 3) {
                    val thematics = ArrayList<ThematicCollectionBean>()
                    thematics.add(ThematicCollectionBean(0, null))
                    viewModel.defaultCollectLiveData.postValue(thematics)
                } else {
                    val thematics = ArrayList<ThematicCollectionBean>()
                    for (watchCollection in bean.rows!!) {
                        thematics.add(ThematicCollectionBean(
                            1, Collection(listOf(ImageUrls.resizeImageUrl(110, AppContextHelper.getApp(), watchCollection.coverImage ?: "")), null, null, null, null, false)))
                    }
                    // collectItems is appended to and not cleared here; notifyCollectionChanged
                    // runs after the post.
                    viewModel.collectItems.addAll(thematics)
                    viewModel.collectionLiveData.postValue(thematics)
                    viewModel.notifyCollectionChanged()
                }
            }
        }
        is ErrorResult -> {
            viewModel.toastStr.postValue(apiResult.exception.msg)
        }
        else -> {
        }
    }
}

/*
 * Loads filter conditions for FilterViewModel. On the first call it shows cached condition and
 * film rows, then it fetches fresh config through the repository. All state lives on the view
 * model, including the isFirstPage and pendingRefresh flags, the condition lists and the LiveData
 * fields it posts to. On success the fresh list replaces the conditions and is written back to the
 * cache before the view model is told how to render.
 */
package com.nornelix.daqiandy.ui.filter

import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.daqiandy.bean.SearchConditionBean
import com.nornelix.daqiandy.bean.SearchConditionFilm
import com.nornelix.daqiandy.utils.NetCacheManager
import java.util.HashMap

class FilterDataLoader(private val viewModel: FilterViewModel) {
    suspend fun load() {
        viewModel.isAutoRefresh = true
        // On the first load, show the cached conditions before fetching fresh ones
        if (viewModel.isFirstPage) {
            // Cleared before the cache is read, so later calls skip the cache and go straight to
            // the network.
            viewModel.isFirstPage = false
            val cachedConditions = NetCacheManager.getCachedList(
                viewModel.conditionCacheKey,
                SearchConditionBean::class.java
            )
            if (cachedConditions != null) {
                viewModel.setConditions(cachedConditions as List<SearchConditionBean>)
            }
            val cachedFilms = NetCacheManager.getCachedList(
                viewModel.filmCacheKey,
                SearchConditionFilm::class.java
            )
            if (cachedFilms != null) {
                viewModel.appendConditions(cachedFilms as List<Any>)
            }
            viewModel.cachedRowsLiveData.postValue(viewModel.multipleFilterList)
            // A reload is posted only when both cached lists exist, while the rows above are
            // posted even when one or both are missing.
            if (cachedConditions != null && cachedFilms != null) {
                viewModel.reloadEvent.postValue(true)
            }
        }
        when (val result = viewModel.filterRepository.fetchFilterConfig()) {
            is ErrorResult -> {
                // On failure the cached rows stay in place, and a map with STATE_REFRESH set to
                // false is posted alongside the toast.
                viewModel.toastStr.postValue(result.exception.msg)
                viewModel.reloadEvent.postValue(true)
                viewModel.conditionListLiveData.postValue(
                    HashMap<String, Boolean>().apply {
                        put("STATE_REFRESH", false)
                    }
                )
                viewModel.pendingRefresh = true
            }

            is Success -> {
                // If the data is null, only pendingRefresh is set and the existing conditions are
                // left as they are.
                val list = result.data as List<SearchConditionBean>?
                viewModel.pendingRefresh = true
                if (list != null) {
                    // Both collections are emptied first, so entries from the cache or an earlier
                    // load are dropped before setConditions runs.
                    viewModel.selectedConditions.clear()
                    viewModel.conditionList.clear()
                    viewModel.setConditions(list)
                    NetCacheManager.saveCacheList(
                        viewModel.conditionCacheKey,
                        viewModel.conditionBeans
                    )
                    // There are four cases. Without a recyclerView, a timestamp other than -1
                    // posts the rows to errorLiveData. With a recyclerView, such a timestamp posts
                    // itself to rawLiveData. A timestamp of -1 calls loadConditions(false) in both
                    // cases.
                    if (viewModel.recyclerView == null) {
                        if (viewModel.timestamp.toInt() != -1) {
                            viewModel.errorLiveData.postValue(viewModel.multipleFilterList)
                        } else {
                            viewModel.loadConditions(false)
                        }
                    } else if (viewModel.timestamp.toInt() != -1) {
                        viewModel.rawLiveData.postValue(viewModel.timestamp)
                    } else {
                        viewModel.loadConditions(false)
                    }
                }
            }
        }
    }
}

/*
 * Runs one fans query from a parameter map and folds the result into the view model's fans list,
 * its LiveData and stateMap. isRefresh picks the mode: a refresh replaces the list and posts it
 * whole, while a load-more appends rows and posts only the new slice. stateMap is filled here but
 * not posted.
 */
package com.nornelix.daqiandy.ui.fans

import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.daqiandy.bean.RecycleViewLoadDataBean

internal suspend fun FansViewModel.FetchFansByParamSuspend(param: java.util.HashMap<String, String>, stateMap: MutableMap<String, Boolean>) {
    when (val result1 = repository.queryFansByMapAlt(param)) {
        is Success -> {
            val userFans = result1.data
            userFans?.rows?.let {
                if (it.isNotEmpty()) {
                    if (isRefresh) {
                        fans.clear()
                        fans.addAll(it)
                        fansLiveData.postValue(fans)
                    } else {
                        // start is the index of the first appended row: with 20 fans and 10 new
                        // rows, start is 20 and fans grows to 30.
                        val start = fans.size
                        fans.addAll(it)
                        loadMoreLiveData.postValue(RecycleViewLoadDataBean(start, it))
                    }
                }
            }

            // Nothing was loaded on a "load more", so step the page back
            if (userFans?.rows.isNullOrEmpty() && !isRefresh) {
                page -= 1
            }

            // The flag marks a successful call, so it is true even when no rows came back.
            if (isRefresh) {
                stateMap["STATE_REFRESH"] = true
            } else {
                stateMap["STATE_MORE"] = true
            }
        }
        is ErrorResult -> {
            toastStr.postValue(result1.exception.msg)
            if (!isRefresh) {
                page--
                stateMap["STATE_MORE"] = false
            } else {
                stateMap["STATE_REFRESH"] = false
            }
        }
    }
}

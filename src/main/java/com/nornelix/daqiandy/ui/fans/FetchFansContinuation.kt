/*
 * Loads one page of a user's fans and merges it into fans. A refresh replaces the list and posts
 * it whole; a load-more appends and posts only the new rows with their start index. Outcome flags
 * are written into stateMap and not posted here.
 */
package com.nornelix.daqiandy.ui.fans

import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.daqiandy.bean.FansBean
import com.nornelix.daqiandy.bean.RecycleViewLoadDataBean
import com.nornelix.daqiandy.bean.UserFansBean
import com.nornelix.daqiandy.requestBody.UserFansBody

suspend fun FansViewModel.FetchFansContinuation(userFansBody: UserFansBody, stateMap: HashMap<String, Any?>) {
    when (val responseStatus = repository.requestUserFansList(userFansBody)) {
        is Success -> {
            val data = responseStatus.data as UserFansBean?
            val responseList = data?.rows
            if (!responseList.isNullOrEmpty()) {
                val fansList = responseList as MutableList<FansBean>
                if (isRefresh) {
                    fans.clear()
                    fans.addAll(fansList)
                    fansLiveData.postValue(fans)
                } else {
                    // start is the list size before appending, so with 20 existing rows the new
                    // rows begin at index 20.
                    val start = fans.size
                    fans.addAll(fansList)
                    RecycleViewLoadDataBean<List<FansBean>>(start, fansList).also {
                        loadMoreLiveData.postValue(it)
                    }
                }
            }
            // An empty or missing page on a load-more decrements page, e.g. from 3 back to 2, yet
            // STATE_MORE is still reported as true.
            if (responseList == null || responseList.isEmpty()) {
                if (!isRefresh) {
                    page--
                }
            }
            if (isRefresh) {
                stateMap["STATE_REFRESH"] = true
            } else {
                stateMap["STATE_MORE"] = true
            }
        }
        is ErrorResult -> {
            // On failure it shows a toast with the message and applies the same page and flag
            // handling as FansErrorContinuation.
            toastStr.postValue(responseStatus.exception.msg)
            if (!isRefresh) {
                page--
                stateMap["STATE_MORE"] = false
            } else {
                stateMap["STATE_REFRESH"] = false
            }
        }
        else -> {}
    }
}

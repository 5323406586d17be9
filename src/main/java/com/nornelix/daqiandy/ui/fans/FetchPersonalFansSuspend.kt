/*
 * Requests personal fans and applies the reply to fans, the LiveData and stateMap according to
 * isRefresh. A successful refresh replaces fans and posts the whole list, while a load-more
 * appends and posts only the new rows with their start index. An empty or null row list leaves
 * fans untouched and, on load-more, lowers page by one. Errors post the server message to
 * toastStr.
 */
package com.nornelix.daqiandy.ui.fans

import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.daqiandy.bean.RecycleViewLoadDataBean
import com.nornelix.daqiandy.requestBody.PersonalFansBody

internal suspend fun FansViewModel.FetchPersonalFansSuspend(userFansBody: PersonalFansBody, stateMap: MutableMap<String, Boolean>) {
    when (val result = repository.requestPersonalFans(userFansBody)) {
        is Success -> {
            val data = result.data

            data?.rows?.let {
                // An empty rows list changes neither fans nor any LiveData; only the page rollback
                // below reacts to it.
                if (it.isNotEmpty()) {
                    if (isRefresh) {
                        fans.clear()
                        fans.addAll(it)
                        fansLiveData.postValue(fans)
                    } else {
                        val start = fans.size
                        fans.addAll(it)
                        loadMoreLiveData.postValue(RecycleViewLoadDataBean(start, it))
                    }
                }
            }

            // Nothing was loaded on a "load more", so step the page back
            if (data?.rows.isNullOrEmpty() && !isRefresh) {
                // For example, page 3 becomes 2.
                page -= 1
            }

            // True on every success, even with zero rows, because it reports the call result
            // rather than the data.
            if (isRefresh) {
                stateMap["STATE_REFRESH"] = true
            } else {
                stateMap["STATE_MORE"] = true
            }
        }
        is ErrorResult -> {
            toastStr.postValue(result.exception.msg)
            if (!isRefresh) {
                page--
                stateMap["STATE_MORE"] = false
            } else {
                stateMap["STATE_REFRESH"] = false
            }
        }
    }
}

/*
 * Requests a user's fans and merges the result into fans in the same way as the personal-fans
 * fetch: refresh replaces and posts the list, load-more appends and posts a
 * RecycleViewLoadDataBean. stateMap gets true for the current mode on success and false on error.
 */
package com.nornelix.daqiandy.ui.fans

import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.daqiandy.bean.RecycleViewLoadDataBean
import com.nornelix.daqiandy.requestBody.UserFansBody

private suspend fun FansViewModel.FetchUserFansSuspend(userFansBody: UserFansBody, stateMap: MutableMap<String, Boolean>) {
    when (val result = repository.requestUserFans(userFansBody)) {
        is Success -> {
            val data = result.data

            data?.rows?.let {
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
                // For example, page 5 becomes 4 when the load-more returned no rows.
                page -= 1
            }

            if (isRefresh) {
                stateMap["STATE_REFRESH"] = true
            } else {
                stateMap["STATE_MORE"] = true
            }
        }
        is ErrorResult -> {
            // On error the message is shown first; then a load-more also lowers page by one and
            // sets STATE_MORE false, while a refresh only sets STATE_REFRESH false.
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

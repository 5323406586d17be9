/*
 * Loads personal fans through requestPersonalFansAlt and updates fans and fansLiveData without
 * using stateMap. A refresh clears fans first; otherwise rows are appended. On error only the
 * message goes to toastStr, and page and fans stay as they were.
 */
package com.nornelix.daqiandy.ui.fans

import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.daqiandy.requestBody.PersonalFansBody

internal suspend fun FansViewModel.RefreshPersonalFansSuspend(userFansBody: PersonalFansBody) {
    when (val result = repository.requestPersonalFansAlt(userFansBody)) {
        is Success -> {
            val data = result.data

            data?.rows?.let {
                if (it.isNotEmpty()) {
                    if (isRefresh) {
                        fans.clear()
                    }

                    // In load-more mode the rows are appended, yet the whole list is posted to
                    // fansLiveData, not loadMoreLiveData.
                    fans.addAll(it)

                    fansLiveData.postValue(fans)
                }
            }

            // Nothing was loaded on a "load more", so step the page back
            if (data?.rows.isNullOrEmpty() && !isRefresh) {
                page -= 1
            }
        }
        is ErrorResult -> {
            toastStr.postValue(result.exception.msg)
        }
    }
}

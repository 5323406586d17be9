/*
 * Fetches the hot matches and replaces hotMatchList's contents with them. After the first
 * successful load, each later load also posts the new list. An error posts its message to
 * toastStr.
 */
package com.nornelix.daqiandy.ui.sportcircket

import com.nornelix.base.ErrorResult
import com.nornelix.base.Success

internal suspend fun CricketCircleViewModel.LoadListContinuation() {
    when (val r = standsLazy.value.loadHotMatches()) {
        is Success -> {
            r.data?.let { home ->
                hotMatchList.clear()
                hotMatchList.addAll(home)
                // Posts a copy of home, so observers never hold hotMatchList itself.
                if (isPolling) refreshLiveData.postValue(home.toList())
            }
            // On the first load, emit 3 once and mark polling as started.
            if (!isPolling) {
                eventFlow.emit(3)
                isPolling = true
            }
        }
        is ErrorResult -> toastStr.postValue(r.exception.msg)
    }
}

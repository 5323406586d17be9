/*
 * Fetches one match's schedule detail and publishes it. The request map carries selectedCategoryId
 * as matchId and selectedPosition as matchType. Logged-in users go through fetchLiveData and
 * others through fetchScheduleData. A Success with non-null data is stored in selectedSchedule and
 * posted to resultLiveData, while an ErrorResult posts its message to toastStr.
 */
package com.nornelix.daqiandy.ui.sportlive

import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.daqiandy.bean.ScheduleBean

internal suspend fun SportLiveViewModel.fetchScheduleDetail() {
    val map = HashMap<String, String>()
    map.put("matchId", selectedCategoryId.toString())
    map.put("matchType", selectedPosition.toString())

    val result = if (isLogin()) {
        scoreCardLazy.value.fetchLiveData(map)
    } else {
        scoreCardLazy.value.fetchScheduleData(map)
    }

    when (result) {
        is Success -> {
            (result.data as ScheduleBean?)?.let { schedule ->
                selectedSchedule = schedule
                // postValue lets this run off the main thread, and observers get the value later
                // on the main thread.
                resultLiveData.postValue(schedule)
            }
        }

        is ErrorResult -> {
            toastStr.postValue(result.exception.msg)
        }
    }
}

/** Loads the match; it arrives in resultLiveData. */
fun SportLiveViewModel.getScheduleDetail() =
    launch({ fetchScheduleDetail() }, { showToast(it) }, {})

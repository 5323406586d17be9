/*
 * Loads the schedule for the view model's startTime. On success it replaces the cached items and
 * posts a list to stateLiveData. On error it posts the message to toastStr. When isNormal is
 * false, matchesLiveData gets true before the request is made. postValue can be called from off
 * the main thread, as timer callbacks are.
 */
package com.nornelix.daqiandy.ui.sportcircketdetail.cricketschedule

import com.nornelix.daqiandy.ui.sportcircket.SportCircleRepository
import app.logging2.AppHelper
import com.nornelix.base.ErrorResult
import com.nornelix.base.Success

suspend fun CricketScheduleViewModel.refreshSchedule(isNormal: Boolean) {
    if (!isNormal) {
        matchesLiveData.postValue(true)
    }
    AppHelper.logDebugXLog("CricketScheduleFragment onRefresh ----sportCricketRepository.getCricketScheduleList------")
    // If lazyRepository holds anything other than a SportCircleRepository, the cast throws.
    when (val cricketScheduleBeanData = (lazyRepository.value as SportCircleRepository).getSchedule(startTime)) {
        is Success -> {
            // If the data is null, the cached items and the shown list stay as they were.
            cricketScheduleBeanData.data?.let { items ->
                this@refreshSchedule.items.clear()
                this@refreshSchedule.items.addAll(items)
                // toMutableList gives the adapter its own list, separate from the cached items.
                stateLiveData.postValue(items.toMutableList())
            }
        }
        is ErrorResult -> {
            toastStr.postValue(cricketScheduleBeanData.exception.msg)
        }
    }
}

/** The refresh as the view model launches it. */
class RefreshScheduleCoroutine(private val isNormal: Boolean, private val viewModel: CricketScheduleViewModel) : suspend () -> Unit {
    override suspend fun invoke() = viewModel.refreshSchedule(isNormal)
}

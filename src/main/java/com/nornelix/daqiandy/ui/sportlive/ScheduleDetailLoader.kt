/*
 * Fetches the current match's schedule, building the request parameters from o plus the view
 * model's match id and type. Logged-in users get fetchLiveData and others get fetchScheduleData.
 * On success with data, the bean is stored and posted; on failure, the error message goes to
 * toastStr.
 */
package com.nornelix.daqiandy.ui.sportlive

import com.bytedance.sdk.openadsdk.core.SharedHelpers
import com.nornelix.base.ErrorResult
import com.nornelix.base.Success

suspend fun ScheduleDetailLoader(viewModel: SportLiveTVViewModel, o: Any?) {
    val map = SharedHelpers.paramMap(o)
    map["matchId"] = viewModel.matchId.toString()
    map["matchType"] = viewModel.matchType.toString()
    val result = if (viewModel.isLogin()) {
        viewModel.trackerLazy.value.fetchLiveData(map)
    } else {
        viewModel.trackerLazy.value.fetchScheduleData(map)
    }
    when (result) {
        is Success -> {
            result.data?.let { scheduleBean ->
                viewModel.scheduleDetail = scheduleBean
                // A null status is stored as 0 in currentSchedule.
                viewModel.currentSchedule = scheduleBean.status ?: 0
                viewModel.scheduleLiveData.postValue(scheduleBean)
            }
        }

        is ErrorResult -> {
            viewModel.toastStr.postValue(result.exception.msg)
        }
    }
}

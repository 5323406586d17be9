/*
 * Fetches the schedule for the current matchType. It calls requestSearch when the user is not
 * logged in and requestWithParams otherwise, then replaces scheduleList and emits 3 on eventFlow.
 * On error it only posts the message to toastStr.
 */
package com.nornelix.daqiandy.ui.sporttype

import com.nornelix.base.ApiResult
import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.daqiandy.bean.ScheduleBean

class LoadScheduleBlock(
    private val viewModel: SportTypeViewModel
) : suspend () -> Unit {
    override suspend fun invoke() {
        val params = HashMap<String, String>()
        params["matchType"] = viewModel.matchType.toString()
        var result: ApiResult<*> = if (viewModel.isLogin().not()) {
            viewModel.sportRepo.value.requestSearch(params)
        } else {
            viewModel.sportRepo.value.requestWithParams(params)
        }
        when (result) {
            is Success -> {
                // The list is cleared before data is checked, so a null or empty success leaves
                // scheduleList empty.
                viewModel.scheduleList.clear()
                val data = result.data as List<ScheduleBean>?
                if (data != null && data.isNotEmpty()) {
                    viewModel.scheduleList.addAll(result.data as MutableList<ScheduleBean>)
                }
                // The event is emitted after the list is refilled, and also when the list is
                // empty.
                viewModel.eventFlow.emit(3)

            }

            is ErrorResult -> {
                viewModel.toastStr.postValue(result.exception.msg)
            }
        }
    }
}

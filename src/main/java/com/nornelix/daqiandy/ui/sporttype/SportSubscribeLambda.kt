/*
 * Subscribes or unsubscribes one schedule entry through the view model's repository. On Success it
 * sets that entry's subStatus: status 0 stores 0, and any other value, such as 2, stores 1. It
 * then hands the position and subscribePosition to SharedHelpers.postValue.
 */
package com.nornelix.daqiandy.ui.sporttype

import com.bytedance.sdk.openadsdk.core.SharedHelpers
import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.daqiandy.bean.ScheduleBean
import com.nornelix.daqiandy.requestBody.SportSubscribeBody

class SportSubscribeLambda(
    private val viewModel: SportTypeViewModel,
    private val body: SportSubscribeBody,
    private val position: Int,
    private val status: Int,
) : suspend () -> Unit {
    override suspend fun invoke() {
        // An ErrorResult posts its exception message to toastStr, and any other result type is
        // ignored.
        when (val result = viewModel.subscribeRepo.subscribe(body)) {
            is Success -> {
                (viewModel.scheduleList[position] as ScheduleBean).subStatus =
                    if (status == 0) 0 else 1
                SharedHelpers.postValue(position, viewModel.subscribePosition)
            }
            is ErrorResult -> viewModel.toastStr.postValue(result.exception.msg)
            else -> {}
        }
    }
}

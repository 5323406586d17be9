/*
 * Error handler that only posts the exception's msg to toastStr and changes no schedule state.
 */
package com.nornelix.daqiandy.ui.sporttype

import apierror.ApiException

class ScheduleErrorBlock(
    private val viewModel: SportTypeViewModel
) : suspend (ApiException) -> Unit {
    override suspend fun invoke(it: ApiException) {
        viewModel.toastStr.postValue(it.msg)
    }
}

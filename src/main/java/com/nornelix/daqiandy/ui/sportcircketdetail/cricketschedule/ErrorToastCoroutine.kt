/*
 * Turns a failed API call into a toast message posted on toastStr. When isNormal is false, it
 * first posts true to matchesLiveData, which the fragment uses to end its refresh.
 * ErrorToastCoroutine wraps this as a suspend function object.
 */
package com.nornelix.daqiandy.ui.sportcircketdetail.cricketschedule

import apierror.ApiException

fun CricketScheduleViewModel.showError(error: ApiException, isNormal: Boolean) {
    if (!isNormal) {
        matchesLiveData.postValue(true)
    }
    toastStr.postValue(error.msg)
}

/** The error handler as the view model launches it. */
class ErrorToastCoroutine(private val isNormal: Boolean, private val viewModel: CricketScheduleViewModel) : suspend (ApiException) -> Unit {
    override suspend fun invoke(error: ApiException) = viewModel.showError(error, isNormal)
}

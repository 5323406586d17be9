/*
 * Posts the exception message to the TV view model's toastStr.
 */
package com.nornelix.daqiandy.ui.sportlive

import apierror.ApiException

suspend fun ScheduleToastErrorNotifier(viewModel: SportLiveTVViewModel, e: ApiException) {
    viewModel.toastStr.postValue(e.msg)
}

/*
 * Posts the exception's message to the view model's toastStr value.
 */
package com.nornelix.daqiandy.ui.sportlive

import apierror.ApiException

internal suspend fun MatchToastErrorHandler(viewModel: SportLiveViewModel, e: ApiException) {
    viewModel.toastStr.postValue(e.msg)
}

/*
 * Posts an ApiException's message to the view model's toastStr.
 */
package com.nornelix.daqiandy.ui.sportlive

import apierror.ApiException

/**
 * ViewModelScope.launch:
 * onApiFailure (e: ApiException)
 */
internal suspend fun PostSportLiveErrorAction(e: ApiException, viewModel: SportLiveViewModel) {
    viewModel.toastStr.postValue(e.msg)

}

package com.nornelix.daqiandy.ui.sportcircket

import apierror.ApiException

private suspend fun CricketCircleViewModel.postErrorToast(error: ApiException) {
    // Shows the API error message to the user through toastStr.
    toastStr.postValue(error.msg)
}

/*
 * Forwards an ApiException's message to toastStr through postValue.
 */
package com.nornelix.daqiandy.ui.sportcircket

import apierror.ApiException

internal suspend fun CricketCircleViewModel.postErrorToast(error: ApiException) {
    toastStr.postValue(error.msg)
}

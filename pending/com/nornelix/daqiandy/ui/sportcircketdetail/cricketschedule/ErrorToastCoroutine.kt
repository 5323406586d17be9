package com.nornelix.daqiandy.ui.sportcircketdetail.cricketschedule

import apierror.ApiException

fun CricketScheduleViewModel.showError(error: ApiException, isNormal: Boolean) {
    // Same rule as refreshSchedule: matchesLiveData is posted only when isNormal is false.
    if (!isNormal) {
        matchesLiveData.postValue(true)
    }
    toastStr.postValue(error.msg)
}

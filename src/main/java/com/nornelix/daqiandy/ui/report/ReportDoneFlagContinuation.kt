package com.nornelix.daqiandy.ui.report

/** Completion handler of the short video comment report request; posts true to [ReportViewModel.loadingLiveData]. */
internal suspend fun ReportDoneFlagContinuation(vm: ReportViewModel) {
    // postValue lets this completion step run off the main thread.
    vm.loadingLiveData.postValue(true)
}

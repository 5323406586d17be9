package com.nornelix.daqiandy.ui.report

/** Completion handler of the film comment report request; posts true to [ReportViewModel.loadingLiveData]. */
internal suspend fun ReportDoneContinuation(vm: ReportViewModel) {
    // postValue lets this completion step run off the main thread.
    vm.loadingLiveData.postValue(true)
}

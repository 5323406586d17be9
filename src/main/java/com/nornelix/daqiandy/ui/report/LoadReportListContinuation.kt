/*
 * Fetches a kind's report reasons from the repository: on success they replace reasonList and are
 * posted to resultLiveData, on error the message goes to toastStr; getList starts this through
 * launch with two empty lambdas.
 */
package com.nornelix.daqiandy.ui.report

import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import androidx.media3.exoplayer.f_2

internal suspend fun LoadReportListContinuation(
    vm: ReportViewModel,
    type: Int,
) {
    when (val res = vm.lazyRepository.value.requestReportTypes(type)) {
        is Success -> {
            // Null data on success posts nothing.
            res.data?.let {
                vm.reasonList = it as MutableList
                vm.resultLiveData.postValue(vm.reasonList)
            }
        }

        is ErrorResult -> {
            f_2.u("ResState.===", res.exception)
            vm.toastStr.postValue(res.exception.msg)
        }
    }
}

/** Loads the report reasons of a kind into resultLiveData. */
fun ReportViewModel.getList(type: Int) = launch({ LoadReportListContinuation(this, type) }, {}, {})

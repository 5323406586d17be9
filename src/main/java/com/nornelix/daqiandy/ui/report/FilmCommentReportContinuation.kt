package com.nornelix.daqiandy.ui.report

import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.requestBody.FilmCommentReportBody
import com.hugewaves.vidiwave.R
import kotlinx.coroutines.launch

/**
 * Sends the film comment report, then posts either the success string or the result's error
 * message as a toast.
 */
internal suspend fun FilmCommentReportContinuation(
    vm: ReportViewModel,
    body: FilmCommentReportBody,
) {
    when (val res = vm.lazyRepository.value.reportFilmComment(body)) {
        is Success -> {
            vm.toastLiveData.postValue(AppContextHelper.getAppContext().getString(R.string.report_success))
        }
        is ErrorResult -> {
            vm.toastLiveData.postValue(res.exception.msg!!)
        }
    }
}

/** A report reason's row in the sheet (its name and, as value, the reason's id: the report's category). */
typealias ReportBodyBean = com.nornelix.daqiandy.bean.BottomSelectItemBean

/** Reports the comment [targetId] under the picked reason, in the app's scope: the sheet closes (and clears this model) as it is sent. */
fun ReportViewModel.addReport(type: Int, targetId: Long, reason: ReportBodyBean) {
    tracker.AppLifecycleTracker.getInstance().applicationScope.launch {
        runCatching { FilmCommentReportContinuation(this@addReport, FilmCommentReportBody(reason.value, targetId)) }
    }
}

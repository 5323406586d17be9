/*
 * Sends a short video comment report through the repository and posts to toastLiveData either the
 * report_success text or the error's message.
 */
package com.nornelix.daqiandy.ui.report

import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.requestBody.ShortVideoCommentReportBody
import com.hugewaves.vidiwave.R

internal suspend fun ShortVideoCommentReportContinuation(
    vm: ReportViewModel,
    body: ShortVideoCommentReportBody,
) {
    when (val res = vm.lazyRepository.value.reportShortVideoComment(body)) {
        is Success -> {
            // The text comes from the application context, so no screen reference is needed.
            vm.toastLiveData.postValue(AppContextHelper.getAppContext().getString(R.string.report_success))
        }
        is ErrorResult -> {
            vm.toastLiveData.postValue(res.exception.msg!!)
        }
    }
}

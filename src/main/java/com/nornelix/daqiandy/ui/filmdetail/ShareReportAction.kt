/*
 * Sends the request body through adRepo's reportComment. On success it logs an analytics event
 * chosen by uiEventType and toasts the share-success text, and on an error it toasts the message.
 */
package com.nornelix.daqiandy.ui.filmdetail

import app.analytics.EventTracker
import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.daqiandy.app.DqApplication
import com.hugewaves.vidiwave.R
import okhttp3.RequestBody

/** 提交分享上报, 成功后按 uiEventType 打点并提示 */
class ShareReportAction(
    private val viewModel: VideoContentViewModel,
    private val body: RequestBody,
    private val uiEventType: Int
) {
    suspend fun run() {
        val result = viewModel.adRepo.value.reportComment(body)
        if (result is Success) {
            // Only types 0 and 1 log an event; any other type still gets the success toast.
            when (uiEventType) {
                0 -> EventTracker.logDetailMainEvent(status = 21)
                1 -> EventTracker.logPlayerEvent(type = 17)
            }
            viewModel.toastStr.postValue(DqApplication.getApp().getString(R.string.share_success))
        } else if (result is ErrorResult) {
            viewModel.toastStr.postValue(result.exception.msg)
        }
    }
}

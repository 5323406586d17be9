/*
 * Sends the app's package name through the API service's pushOneMessage call and posts the outcome
 * to toastCenterStr. On success it posts the report_success string, and on error it posts the
 * exception message.
 */
package com.nornelix.daqiandy.ui.rewardcenter

import android.content.Context
import app.support2.AppUtils
import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.daqiandy.requestBody.PushOneMessageBody
import com.hugewaves.vidiwave.R

internal class ReportMessageCoroutine(
    private val context: Context,
    private val viewModel: RewardCenterViewModel,
) {
    suspend operator fun invoke() {
        // A null package name is sent as an empty string rather than null.
        val body = PushOneMessageBody(
            packageName = AppUtils.getPackageName(context).orEmpty(),
        )
        when (val result = viewModel.apiService.value.pushOneMessage(body)) {
            is Success<*> -> {
                viewModel.toastCenterStr
                    .postValue(context.getString(R.string.report_success))
            }

            is ErrorResult -> {
                viewModel.toastCenterStr.postValue(result.exception.msg)
            }

            else -> Unit
        }
    }
}

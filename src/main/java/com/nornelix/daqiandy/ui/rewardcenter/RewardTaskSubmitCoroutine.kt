/*
 * Submits one reward task with the app's package name and reports the outcome through the view
 * model; submitTask runs it.
 */
package com.nornelix.daqiandy.ui.rewardcenter

import android.content.Context
import app.support2.AppUtils
import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.daqiandy.requestBody.RewardCenterTaskBody
import com.hugewaves.vidiwave.R

internal class RewardTaskSubmitCoroutine(
    private val taskId: String,
    private val context: Context,
    private val viewModel: RewardCenterViewModel,
) : (suspend () -> Unit) {
    override suspend fun invoke() {
        val body = RewardCenterTaskBody(taskId, AppUtils.getPackageName(context).orEmpty())
        val result = viewModel.apiService.value.submitRewardTask(body)
        // Success posts a toast and fires taskSuccessEvent with true, an ErrorResult posts only
        // its message, and any other result does nothing. postValue is used because it works from
        // any thread.
        if (result is Success<*>) {
            viewModel.toastCenterStr.postValue(context.getString(R.string.report_success))
            viewModel.taskSuccessEvent.postValue(true)
        } else if (result is ErrorResult) {
            viewModel.toastCenterStr.postValue(result.exception.msg)
        }
    }
}

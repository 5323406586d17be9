/*
 * Asks the task service for the configs group, page 1 with size 30, and hands each returned row to
 * AppHelpers.dispatchAppConfig before posting true to taskListData. Errors are logged, and their
 * message is posted to toastStr.
 */
package com.nornelix.daqiandy.ui.rewardcenter

import androidx.media3.exoplayer.f_2
import app.util3.AppHelpers
import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.daqiandy.bean.ConfigBean

internal class FetchConfigsCoroutine(
    private val viewModel: RewardCenterViewModel,
) {
    suspend operator fun invoke() {
        val params = HashMap<String, String>()
        params["group"] = "configs"
        params["page"] = "1"
        params["size"] = "30"
        when (val result = viewModel.taskService.value.submitMap(params)) {
            is Success<*> -> {
                // A null bean or null rows skips the dispatch, yet taskListData is still set to
                // true.
                val configBean = result.data as ConfigBean?
                configBean?.rows?.forEach { config ->
                    AppHelpers.dispatchAppConfig(config)
                }
                viewModel.taskListData.postValue(true)
            }

            is ErrorResult -> {
                f_2.u("ResState.===", result.exception)
                viewModel.toastStr.postValue(result.exception.msg)
            }

            else -> Unit
        }
    }
}

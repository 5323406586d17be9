/*
 * Each run passes the value 2 and the SplashViewModel's errorLiveData to SharedHelpers.postValue.
 */
package com.nornelix.daqiandy.ui.splash

import apierror.ApiException
import com.bytedance.sdk.openadsdk.core.SharedHelpers

class AdReportTask(
    private val viewModel: SplashViewModel
) {
    suspend fun run(e: ApiException?) {
        SharedHelpers.postValue(2, viewModel.errorLiveData)
    }
}

package com.nornelix.daqiandy.ui.splash

import apierror.ApiException
import com.bytedance.sdk.openadsdk.core.a_2

class AdReportTask(
    private val viewModel: SplashViewModel
) {
    /**
     * e is never read, so every call behaves the same.
     */
    suspend fun run(e: ApiException?) {
        a_2.n(2, viewModel.errorLiveData)
    }
}

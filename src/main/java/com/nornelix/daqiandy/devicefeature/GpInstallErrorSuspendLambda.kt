package com.nornelix.daqiandy.devicefeature

import apierror.ApiException
import app.logging2.AppHelper

/** Logs a failed install report and resets the install state. */
internal final class GpInstallErrorSuspendLambda(
    private val viewModel: PhoneDataFeatureManager2
) : suspend (ApiException) -> Unit {
    /**
     * State 0 here matches the ErrorResult path of the main block.
     */
    override suspend fun invoke(error: ApiException) {
        AppHelper.logDebugXLogPair("GPInstall===777==", error.message)
        viewModel.gpInstallState.set(0)
    }
}

package com.nornelix.daqiandy.devicefeature

import app.logging2.AppHelper
import apierror.ApiException

/**
 * Only logs the message; the exception is not rethrown.
 */
private suspend fun enterAppInitErrorLogSuspend(e: ApiException) {
    AppHelper.logDebugXLogPair(
        "PhoneDataFeatureManager",
        "enterAppInitFormGuid e:${e.localizedMessage}--- "
    )
}

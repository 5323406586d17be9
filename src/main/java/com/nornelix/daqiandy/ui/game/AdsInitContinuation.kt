package com.nornelix.daqiandy.ui.game

import apierror.ApiException
import com.bytedance.sdk.openadsdk.core.SharedHelpers

/**
 * Hands the error straight to SharedHelpers.logApiError and does nothing else with it.
 */
class AdsInitContinuation {
    public final suspend fun invoke(e: ApiException) {
        SharedHelpers.logApiError(e)
    }
}

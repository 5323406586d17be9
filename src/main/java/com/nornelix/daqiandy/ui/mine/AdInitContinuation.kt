package com.nornelix.daqiandy.ui.mine

import apierror.ApiException
import com.bytedance.sdk.openadsdk.core.SharedHelpers

internal class AdInitContinuation(
) {
    /**
     * Hands the ApiException to SharedHelpers.logApiError and does nothing else.
     */
    suspend operator fun invoke(it: ApiException) {
        SharedHelpers.logApiError(it)
    }
}

package com.nornelix.daqiandy.ui.search

import apierror.ApiException
import com.bytedance.sdk.openadsdk.core.SharedHelpers

/**
 * Passes the exception on to SharedHelpers.logApiError and has no other effect.
 */
@Suppress("FunctionName")
internal suspend fun AdCallbackCoroutine(it: ApiException) {
    SharedHelpers.logApiError(it)
}

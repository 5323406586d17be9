package com.nornelix.daqiandy.ui.filmdetail

import apierror.ApiException
import com.bytedance.sdk.openadsdk.core.SharedHelpers

/**
 * Passes the ApiException to SharedHelpers.logApiError. Anything that call throws propagates to the caller.
 */
fun adSdkInitCoroutine(
    e: ApiException
) {
    SharedHelpers.logApiError(e)
}

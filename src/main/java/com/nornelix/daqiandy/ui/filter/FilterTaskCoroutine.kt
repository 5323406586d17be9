/*
 * Passes the given ApiException to SharedHelpers.logApiError and does nothing else.
 */
package com.nornelix.daqiandy.ui.filter

import apierror.ApiException
import com.bytedance.sdk.openadsdk.core.SharedHelpers

class FilterTaskCoroutine {
    suspend fun run(exception: ApiException) {
        SharedHelpers.logApiError(exception)
    }
}

/*
 * Passes the given API error to SharedHelpers.logApiError and does nothing else.
 */
package com.nornelix.daqiandy.ui.homepage

import apierror.ApiException
import com.bytedance.sdk.openadsdk.core.SharedHelpers

suspend fun closeAdSession(error: ApiException) {
    SharedHelpers.logApiError(error)
}

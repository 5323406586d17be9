/*
 * Passes the given ApiException to SharedHelpers.logApiError and does nothing else.
 */
package com.nornelix.daqiandy.ui.mine

import apierror.ApiException

internal suspend fun adLoadLambda(apiException: ApiException) {
    com.bytedance.sdk.openadsdk.core.SharedHelpers.logApiError(apiException)
}

/*
 * Passes an API exception to SharedHelpers.logApiError for logging.
 */
package com.nornelix.daqiandy.ui.filter

import com.bytedance.sdk.openadsdk.core.SharedHelpers

import apierror.ApiException

suspend fun reportEventLambda(e: ApiException) {
    SharedHelpers.logApiError(e)
}

/*
 * Passes the given API exception to the shared error logger and does nothing else.
 */
package com.nornelix.daqiandy.ui.shortplay

import apierror.ApiException
import com.bytedance.sdk.openadsdk.core.SharedHelpers

private suspend fun adsSdkInitSuspend(exception: ApiException) {
    SharedHelpers.logApiError(exception)
}

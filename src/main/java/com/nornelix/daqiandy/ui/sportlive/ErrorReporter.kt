/*
 * Hands an API exception to SharedHelpers.logApiError and does nothing else with it.
 */
package com.nornelix.daqiandy.ui.sportlive

import apierror.ApiException
import com.bytedance.sdk.openadsdk.core.SharedHelpers

internal suspend fun ErrorReporter(e: ApiException) {
    SharedHelpers.logApiError(e)
}

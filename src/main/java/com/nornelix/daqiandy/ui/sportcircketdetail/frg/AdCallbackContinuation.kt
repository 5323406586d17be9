/*
 * Passes an ad callback's ApiException to the shared API error logger.
 */
package com.nornelix.daqiandy.ui.sportcircketdetail.frg

import apierror.ApiException
import com.bytedance.sdk.openadsdk.core.SharedHelpers

suspend fun onAdCallbackError(e: ApiException) {
    SharedHelpers.logApiError(e)
}

/*
 * Passes an API exception from a coroutine to a shared error logger.
 */
package com.nornelix.daqiandy.ui.language

import apierror.ApiException

suspend fun reportAdEvent(apiException: ApiException){
    com.bytedance.sdk.openadsdk.core.SharedHelpers.logApiError(apiException)
}

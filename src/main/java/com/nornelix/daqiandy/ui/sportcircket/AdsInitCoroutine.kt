/*
 * Hands the given API error to a shared helper's logApiError when invoked.
 */
package com.nornelix.daqiandy.ui.sportcircket

import apierror.ApiException

class AdsInitCoroutine {

    suspend operator fun invoke(it: ApiException) {
        com.bytedance.sdk.openadsdk.core.SharedHelpers.logApiError(it)
    }
}

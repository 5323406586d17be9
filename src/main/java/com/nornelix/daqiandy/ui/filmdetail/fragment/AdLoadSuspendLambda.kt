/*
 * Hands the given API error to SharedHelpers.logApiError when invoked, and returns nothing.
 */
package com.nornelix.daqiandy.ui.filmdetail.fragment

import apierror.ApiException
import com.bytedance.sdk.openadsdk.core.SharedHelpers

internal class AdLoadSuspendLambda {
    suspend operator fun invoke(error: ApiException) {
        SharedHelpers.logApiError(error)
    }
}

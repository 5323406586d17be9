package com.nornelix.daqiandy.ui.sportcircketdetail.frg

import apierror.ApiException
import com.bytedance.sdk.openadsdk.core.a_2

/**
 * Forwards the error unchanged and returns nothing.
 */
suspend fun onAdCallbackError(e: ApiException) {
    a_2.x(e)
}

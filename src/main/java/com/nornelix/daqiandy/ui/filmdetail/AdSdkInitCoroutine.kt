package com.nornelix.daqiandy.ui.filmdetail

import apierror.ApiException
import com.bytedance.sdk.openadsdk.core.a_2

/**
 * Passes the ApiException to a_2.x. Anything that call throws propagates to the caller.
 */
fun adSdkInitCoroutine(
    e: ApiException
) {
    a_2.x(e)
}

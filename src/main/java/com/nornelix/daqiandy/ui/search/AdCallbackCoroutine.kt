package com.nornelix.daqiandy.ui.search

import apierror.ApiException
import com.bytedance.sdk.openadsdk.core.a_2

/**
 * Passes the exception on to a_2.x and has no other effect.
 */
@Suppress("FunctionName")
internal suspend fun AdCallbackCoroutine(it: ApiException) {
    a_2.x(it)
}

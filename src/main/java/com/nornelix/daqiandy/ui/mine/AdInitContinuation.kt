package com.nornelix.daqiandy.ui.mine

import apierror.ApiException
import com.bytedance.sdk.openadsdk.core.a_2

internal class AdInitContinuation(
) {
    /**
     * Hands the ApiException to a_2.x and does nothing else.
     */
    suspend operator fun invoke(it: ApiException) {
        a_2.x(it)
    }
}

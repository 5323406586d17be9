package com.nornelix.daqiandy.ui.game

import apierror.ApiException
import com.bytedance.sdk.openadsdk.core.a_2

/**
 * Hands the error straight to a_2.x and does nothing else with it.
 */
class AdsInitContinuation {
    public final suspend fun invoke(e: ApiException) {
        a_2.x(e)
    }
}

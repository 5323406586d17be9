package com.nornelix.daqiandy.ui.filter

import apierror.ApiException
import com.bytedance.sdk.openadsdk.core.a_2

class FilterTaskCoroutine {
    suspend fun run(exception: ApiException) {
        a_2.x(exception)
    }
}

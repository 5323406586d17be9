package com.nornelix.daqiandy.ui.shortplay

import apierror.ApiException
import com.bytedance.sdk.openadsdk.core.a_2

private suspend fun adsSdkInitSuspend(exception: ApiException) {
    // Only hands the exception on; nothing else happens here.
    a_2.x(exception)
}

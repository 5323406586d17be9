package com.nornelix.daqiandy.ui.filter

import com.bytedance.sdk.openadsdk.core.a_2

import apierror.ApiException

suspend fun reportEventLambda(e: ApiException) {
    // Passes the exception on unchanged. Nothing else happens here.
    a_2.x(e)
}

package com.nornelix.daqiandy.ui.filmdetail.fragment

import apierror.ApiException
import com.bytedance.sdk.openadsdk.core.a_2

internal class AdLoadSuspendLambda {
    suspend operator fun invoke(error: ApiException) {
        // The error is forwarded unchanged; nothing else happens here.
        a_2.x(error)
    }
}

/*
 * When isNeedPostValue is true, marks the ad config as requested and posts true to seekLiveData.
 */
package com.nornelix.daqiandy.ui.filmdetail

import apierror.ApiException
import com.bytedance.sdk.openadsdk.core.SharedHelpers
import com.nornelix.daqiandy.config.AdsConfig

inline fun adConsentPostAction(viewModel: VideoContentViewModel,apiException: ApiException,isNeedPostValue:Boolean) {
    if (isNeedPostValue){
        AdsConfig.configRequested = true
        viewModel.seekLiveData.postValue(true)
    }
    // Logging happens in both cases, whatever the flag.
    SharedHelpers.logApiError(apiException)
}

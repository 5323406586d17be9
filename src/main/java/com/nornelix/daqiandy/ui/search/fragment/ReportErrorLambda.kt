package com.nornelix.daqiandy.ui.search.fragment

import app.logging2.AppHelper
import apierror.ApiException
import com.bytedance.sdk.openadsdk.core.a_2

class ReportErrorLambda(private val viewModel: SearchViewModel) {

    /**
     * Logs the API message and posts the state used for empty or failed loads.
     */
    fun reportError(ex: ApiException) {
        AppHelper.logError(ex.msg)
        a_2.n(4, viewModel.charactersLiveData)
    }
}

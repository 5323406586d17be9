/*
 * Handles a failed search request by logging its message and posting code 4 to the characters
 * LiveData.
 */
package com.nornelix.daqiandy.ui.search.fragment

import app.logging2.AppHelper
import apierror.ApiException
import com.bytedance.sdk.openadsdk.core.SharedHelpers

class ReportErrorLambda(private val viewModel: SearchViewModel) {

    fun reportError(ex: ApiException) {
        AppHelper.logError(ex.msg)
        SharedHelpers.postValue(4, viewModel.charactersLiveData)
    }
}

/*
 * Handles a failed load by posting the error message as a toast and writing a false result flag
 * into stateMap; when hasMore is false it also steps page back by one.
 */
package com.nornelix.daqiandy.ui.livetv.fragment

import apierror.ApiException
import kotlin.jvm.internal.Ref

internal class ToastErrorHandler(
    private val viewModel: LiveTvViewModel,
    private val stateMap: Ref.ObjectRef<MutableMap<String, Boolean>>
) {

    suspend operator fun invoke(error: ApiException) {
        viewModel.toastStr.postValue(error.getMsg())
        if (!viewModel.hasMore) {
            viewModel.page--
            stateMap.element["STATE_MORE"] = false
        } else {
            stateMap.element["STATE_REFRESH"] = false
        }
    }
}

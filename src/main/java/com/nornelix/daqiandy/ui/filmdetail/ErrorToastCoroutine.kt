/*
 * Logs the ApiException message, then posts it to the view model's toastCenterStr LiveData for
 * display.
 */
package com.nornelix.daqiandy.ui.filmdetail

import apierror.ApiException
import util.HashUtils

/** 错误toast */
class ErrorToastCoroutine(private val viewModel: VideoContentViewModel) {
    suspend operator fun invoke(e: ApiException) {
        HashUtils.logWithPrefix("error=", e.msg)
        viewModel.toastCenterStr.postValue(e.msg)
    }
}

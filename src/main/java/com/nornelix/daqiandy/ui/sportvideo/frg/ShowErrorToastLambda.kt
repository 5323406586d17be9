/*
 * Publishes an ApiException's message on the view model's toastStr LiveData.
 */
package com.nornelix.daqiandy.ui.sportvideo.frg

import com.nornelix.daqiandy.ui.sportvideo.SportVideoViewModel
import apierror.ApiException

/** 弹出错误信息 Toast。 */
private class ShowErrorToastLambda(
    private val viewModel: SportVideoViewModel
) {
    /**
     * postValue delivers on the main thread, so callers may run on any thread.
     */
    suspend operator fun invoke(e: ApiException) {
        viewModel.toastStr.postValue(e.msg)
    }
}

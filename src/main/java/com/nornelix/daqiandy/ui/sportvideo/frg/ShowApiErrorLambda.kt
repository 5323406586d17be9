/*
 * Passes an ApiException's message to toastStr so an observer can show it.
 */
package com.nornelix.daqiandy.ui.sportvideo.frg

import com.nornelix.daqiandy.ui.sportvideo.SportVideoViewModel
import apierror.ApiException

internal class ShowApiErrorLambda(
    private val viewModel: SportVideoViewModel
) {
    /** 弹出错误信息 Toast。 */
    suspend operator fun invoke(e: ApiException) {
        // postValue hands the value to the main thread, so this can run on any thread.
        viewModel.toastStr.postValue(e.msg)
    }
}

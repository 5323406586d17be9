/*
 * Error callback that ignores the ApiException and posts false to the view model's pageLoadEvent.
 */
package com.nornelix.daqiandy.ui.shortvideo

import apierror.ApiException

// invoke(ApiException) → 复位 pageLoadEvent
class ToastResetLambda(
    private val viewModel: ShortVideoViewModel,
) {
    suspend operator fun invoke(exception: ApiException) {
        viewModel.pageLoadEvent.postValue(false)
    }
}

/*
 * Yields an ApiException handler that posts false to subtitleEvents, and also to retryEvents when
 * isClick is true.
 */
package com.nornelix.daqiandy.ui.localplay

import apierror.ApiException

class ResetLoadingStateCoroutine(private val viewModel: LocalPlayViewModel, private val isClick: Boolean) {

    operator fun invoke(): suspend (ApiException) -> Unit = {
        viewModel.subtitleEvents.postValue(false)
        if (isClick) {
            viewModel.retryEvents.postValue(false)
        }
    }
}

/*
 * Error callback that ignores the exception, resets the view model's pageIndex to 0 and posts
 * false to loadingLiveData.
 */
package com.nornelix.daqiandy.ui.mine

import apierror.ApiException

class ResetLoadingHandler(private val viewModel: MineViewModel) : suspend (ApiException) -> Unit {
    override suspend fun invoke(exception: ApiException) {
        viewModel.pageIndex = 0
        viewModel.loadingLiveData.postValue(false)
    }
}

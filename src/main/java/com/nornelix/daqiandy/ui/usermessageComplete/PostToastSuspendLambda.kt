/*
 * A suspend error callback that posts the exception's msg to the view model's toastStr LiveData.
 */
package com.nornelix.daqiandy.ui.usermessageComplete

import apierror.ApiException

internal class PostToastSuspendLambda(
    private val viewModel: UserMessageCompleteViewModel
) : suspend (ApiException) -> Unit {
    override suspend operator fun invoke(e: ApiException) {
        viewModel.toastStr.postValue(e.msg)
    }
}

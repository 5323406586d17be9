/*
 * An error handler that posts the failed request's message to the view model's toastStr.
 */
package com.nornelix.daqiandy.ui.sporttype

import apierror.ApiException

class SportToastLambda(private val viewModel: SportTypeViewModel) : suspend (ApiException) -> Unit {
    override suspend fun invoke(exception: ApiException) {
        viewModel.toastStr.postValue(exception.msg)
    }
}

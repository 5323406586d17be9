/*
 * Posts the exception's message to toastStr; postValue works from any thread.
 */
package com.nornelix.daqiandy.ui.sporttype

import apierror.ApiException

internal suspend fun SportsToastCollector(viewModel: SportTypeViewModel, it: ApiException) {
    viewModel.toastStr.postValue(it.msg)
}

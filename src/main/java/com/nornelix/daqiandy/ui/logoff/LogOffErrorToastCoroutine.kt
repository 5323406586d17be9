/*
 * Posts the given ApiException's message to the view model's toastStr for observers to show.
 */
package com.nornelix.daqiandy.ui.logoff

import apierror.ApiException

internal class LogOffErrorToastCoroutine(
    private val viewModel: LogoffCountdownViewModel,
) {
    suspend operator fun invoke(exception: ApiException) {
        viewModel.toastStr.postValue(exception.msg)
    }
}

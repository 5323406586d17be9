/*
 * Behaves like ErrorToastCollector: posts the ApiException's message to the view model's toastStr.
 */
package com.nornelix.daqiandy.ui.sportcircketdetail

import apierror.ApiException

class ErrorToastSuspendCollector(private val viewModel: CricketViewModel) {
    suspend operator fun invoke(chapter: ApiException) {
        viewModel.toastStr.postValue(chapter.msg)
    }
}

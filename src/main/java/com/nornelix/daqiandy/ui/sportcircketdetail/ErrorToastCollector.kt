/*
 * Posts the message of a received ApiException to the view model's toastStr.
 */
package com.nornelix.daqiandy.ui.sportcircketdetail

import apierror.ApiException

class ErrorToastCollector(private val viewModel: CricketViewModel) {
    suspend operator fun invoke(chapter: ApiException) {
        viewModel.toastStr.postValue(chapter.msg)
    }
}

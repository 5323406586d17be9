/*
 * Error handler that posts the exception's message to toastStr and posts false to stateLiveData,
 * the flag that ShowLoading sets to true.
 */
package com.nornelix.daqiandy.ui.sportcircketdetail.frg

import apierror.ApiException

class ShowApiExceptionToast(private val viewModel: CricketDetailViewModel) {
    suspend operator fun invoke(e: ApiException) {
        viewModel.toastStr.postValue(e.msg)
        viewModel.stateLiveData.postValue(false)
    }
}

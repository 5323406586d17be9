/*
 * Reports an API failure by posting the exception's msg to toastStr through postValue.
 */
package com.nornelix.daqiandy.ui.sportcircket

import apierror.ApiException

class ToastStrCoroutine(private val viewModel: CricketCircleViewModel) {
    suspend fun invoke(e: ApiException) {
        val msg = e.msg
        viewModel.toastStr.postValue(msg)
    }
}

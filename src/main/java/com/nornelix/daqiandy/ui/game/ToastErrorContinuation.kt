/*
 * Posts the ApiException's msg to toastStr from any thread via postValue.
 */
package com.nornelix.daqiandy.ui.game

import apierror.ApiException

class ToastErrorContinuation(private val viewModel: GameViewModel) {
    public final suspend fun invoke(exception: ApiException) {
        this.viewModel.toastStr.postValue(exception.msg)
    }
}

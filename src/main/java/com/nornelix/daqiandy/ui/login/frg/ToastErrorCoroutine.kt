/*
 * Posts an API exception's message to the view model's toast LiveData.
 */
package com.nornelix.daqiandy.ui.login.frg

import apierror.ApiException

suspend fun toastErrorCoroutine(
    bottomLoginViewModel: BottomLoginViewModel,
    exception: ApiException
) {
    bottomLoginViewModel.toastStr.postValue(exception.msg)
}

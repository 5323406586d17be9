/*
 * Posts the given ApiException's msg to toastCenterStr.
 */
package com.nornelix.daqiandy.ui.filmdetail

import apierror.ApiException

suspend fun VideoContentViewModel.ToastMessageCollector(it: ApiException) {
    toastCenterStr.postValue(it.msg)
}

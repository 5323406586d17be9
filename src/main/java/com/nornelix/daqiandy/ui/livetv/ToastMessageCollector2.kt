/*
 * Posts the error's msg to toastStr, and postValue allows this from any thread.
 */
package com.nornelix.daqiandy.ui.livetv

import apierror.ApiException

internal suspend fun LiveTvViewModel.collectToast(errMsg: ApiException) {
    val value = errMsg.msg
    toastStr.postValue(value)
}

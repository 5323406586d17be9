/*
 * Posts the error's message to toastStr; postValue allows this off the main thread.
 */
package com.nornelix.daqiandy.ui.livetv

import apierror.ApiException

suspend fun LiveTvViewModel.liveTvToastCoroutine(exception: ApiException) {
    toastStr.postValue(exception.msg)
}

/*
 * Logs an API error's localized message under a fixed tag, then posts its msg to toastCenterStr.
 */
package com.nornelix.daqiandy.ui.filmdetail

import app.logging2.AppHelper
import apierror.ApiException

private suspend fun VideoContentViewModel.ErrorToastHandler(
    error: ApiException
){
    AppHelper.logDebugXLogPair("FilmDetailViewModel", error.localizedMessage.toString())
    toastCenterStr.postValue(error.msg)
}

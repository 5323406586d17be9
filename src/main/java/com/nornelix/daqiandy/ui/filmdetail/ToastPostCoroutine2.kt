/*
 * Builds an API error handler that posts the exception message to toastStr.
 */
package com.nornelix.daqiandy.ui.filmdetail

import apierror.ApiException

internal fun VideoContentViewModel.toastOnApiError(): suspend (ApiException) -> Unit = {
    toastStr.postValue(it.msg)
}

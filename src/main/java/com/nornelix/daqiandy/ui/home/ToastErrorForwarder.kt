/*
 * Posts an ApiException's msg to toastStr from a private suspending extension.
 */
package com.nornelix.daqiandy.ui.home

import apierror.ApiException

private suspend fun HomeViewModel.ToastErrorForwarder( error:ApiException){
    toastStr.postValue(error.msg)
}

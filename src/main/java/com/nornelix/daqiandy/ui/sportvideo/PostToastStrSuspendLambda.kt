/*
 * Extension that posts an ApiException's message to the view model's toastStr.
 */
package com.nornelix.daqiandy.ui.sportvideo

import apierror.ApiException

suspend fun SportVideoViewModel.postToastStr(e: ApiException) {
    toastStr.postValue(e.msg)
}

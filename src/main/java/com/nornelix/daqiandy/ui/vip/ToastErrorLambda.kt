/*
 * Posts an API exception's message to toastStr.
 */
package com.nornelix.daqiandy.ui.vip

import apierror.ApiException

suspend fun VipPurchaseViewModel.onToastError(exception: ApiException) {
    toastStr.postValue(exception.msg)
}

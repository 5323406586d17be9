/*
 * Handles an ApiException by posting its msg to toastStr.
 */
package com.nornelix.daqiandy.ui.vip

import apierror.ApiException

private suspend fun VipPurchaseViewModel.toastContinuation(it: ApiException) {
            toastStr.postValue(it.msg)
}

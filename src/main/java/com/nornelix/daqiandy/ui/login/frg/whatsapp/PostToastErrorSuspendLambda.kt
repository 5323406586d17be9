package com.nornelix.daqiandy.ui.login.frg.whatsapp

import apierror.ApiException

/**
 * Posts the server message as the toast; a null msg is posted unchanged.
 */
internal suspend fun WhatsAppResendViewModel.postToastErrorSuspendLambda(error: ApiException) {
    toastStr.postValue(error.msg)
}

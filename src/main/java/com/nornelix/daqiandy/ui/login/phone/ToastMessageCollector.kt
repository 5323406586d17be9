/*
 * Posts an ApiException's message to the toast LiveData for display.
 */
package com.nornelix.daqiandy.ui.login.phone

import apierror.ApiException

internal suspend fun PhoneResendViewModel.ToastMessageCollector(it: ApiException) {
    toastStr.postValue(it.msg)
}

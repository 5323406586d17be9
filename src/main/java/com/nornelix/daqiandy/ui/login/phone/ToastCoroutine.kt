package com.nornelix.daqiandy.ui.login.phone

import apierror.ApiException

/**
 * Error block that shows the error message as a toast.
 */
fun toastErrorBlock(viewModel: PhoneCountdownViewModel): suspend (ApiException) -> Unit = { exception ->
    viewModel.toastStr.postValue(exception.msg)
}

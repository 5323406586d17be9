/*
 * Posts an API exception's message to the view model's toast stream.
 */
package com.nornelix.daqiandy.ui.usermessage

import apierror.ApiException

internal fun toastError(
    viewModel: UserMessageViewModel,
    exception: ApiException,
) {
    viewModel.toastStr.postValue(exception.msg)
}

/*
 * Posts the given exception's message to the view model's toastStr.
 */
package com.nornelix.daqiandy.ui.livetv

import apierror.ApiException

internal suspend fun postToastCoroutine(self: LiveTvViewModel, exception: ApiException) {
    self.toastStr.postValue(exception.msg)
}

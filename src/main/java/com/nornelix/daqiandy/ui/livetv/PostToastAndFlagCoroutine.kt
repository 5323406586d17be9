/*
 * Posts an error's message to toastStr and sets playUrlLiveData to true.
 */
package com.nornelix.daqiandy.ui.livetv

import apierror.ApiException

internal suspend fun postToastAndFlagCoroutine(self: LiveTvViewModel, exception: ApiException) {
    self.toastStr.postValue(exception.msg)
    self.playUrlLiveData.postValue(true)
}

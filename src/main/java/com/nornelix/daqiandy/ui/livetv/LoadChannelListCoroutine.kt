/*
 * Loads the first channel page; success data goes to detailLiveData, while a failure posts its
 * message to toastStr and true to playUrlLiveData.
 */
package com.nornelix.daqiandy.ui.livetv

import com.nornelix.base.ErrorResult
import com.nornelix.base.Success

internal suspend fun loadChannelListCoroutine(self: LiveTvViewModel) {
    when (val result = self.getChannelApi().loadPage(1)) {
        is Success -> {
            // A Success with null data posts nothing.
            result.data?.run {
                self.detailLiveData.postValue(this)
            }
        }

        is ErrorResult -> {
            self.toastStr.postValue(result.exception.msg)
            self.playUrlLiveData.postValue(true)
        }
    }
}

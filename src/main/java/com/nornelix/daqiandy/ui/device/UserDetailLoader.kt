/*
 * Fetches account info and posts it to vipStatusLiveData; on failure it passes the exception on
 * and shows its message as a toast.
 */
package com.nornelix.daqiandy.ui.device

import androidx.media3.exoplayer.f_2
import com.nornelix.base.ErrorResult
import com.nornelix.base.Success

suspend fun DeviceViewModel.loadUserDetail() {
    when (val response = loginRepository.fetchAccountInfo()) {
        is Success -> {
                // A success with null data posts nothing, so observers keep the previous value.
                response.data?.let { userDetailMsgBean ->
                    vipStatusLiveData.postValue(userDetailMsgBean)
                }
        }

        is ErrorResult -> {
            f_2.u("loadProjectTree: ResState.===", response.exception)
            toastStr.postValue(response.exception.msg)
        }
    }

}

/*
 * Unstarted: nothing in the app constructs or calls AnonymousOrderCheckTask, and it reads theApplicationInstance, queryGuestOrderState and logException, which stand
 * nowhere in the tree. It waits here, out of the build, until a screen starts it.
 */
package com.nornelix.daqiandy.ui.filmdetail

import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.daqiandy.app.DqApplication
import com.nornelix.daqiandy.bean.GuestOrderStateBean
import com.nornelix.daqiandy.requestBody.GuestOrdersBody
import app.logging2.AppHelper

object AnonymousOrderCheckTask {
    /**
     * Returns true only when a successful guest order was found and playback resume was posted;
     * errors and other results return false.
     */
    suspend fun execute(viewModel: VideoContentViewModel, movieId: Long): Boolean {
        // Skips the query entirely unless the view model is still preparing.
        if (!viewModel.isPreparing) {
            return false
        }
        try {
            val body = GuestOrdersBody(DqApplication.theApplicationInstance.guid, 10, movieId)
            when (val r = viewModel.vipRepository.queryGuestOrderState(body)) {
                is Success -> {
                    val data = r.data as GuestOrderStateBean?
                    if (data?.hasAnonymousSuccessOrder == true) {
                        viewModel.playState = 1
                        viewModel.resumePlayEvent.postValue(viewModel.playState)
                        return true
                    }
                }

                is ErrorResult -> {
                    // Error results show their message as a toast, while thrown exceptions are
                    // only logged.
                    viewModel.toastStr.postValue(r.exception.msg)
                }
            }
        } catch (e: Exception) {
            AppHelper.logException(e)
        }
        return false
    }
}

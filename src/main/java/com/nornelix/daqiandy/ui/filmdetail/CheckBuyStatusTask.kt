/*
 * Asks the domain repository for the logged-in user's state on one film and reports when its buy
 * status changes. The last status lives in viewModel.pendingResolution; only a fetched value that
 * differs is stored, posted to errorLiveData3 and answered with true. A logged-out user, a missing
 * status, an unchanged status, an error result or a thrown exception all give false, and an error
 * result also posts its message to toastStr.
 */
package com.nornelix.daqiandy.ui.filmdetail

import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.daqiandy.requestBody.FilmUserStateBody
import app.logging2.AppHelper

internal suspend fun checkBuyStatusTask(
    movieId: Long,
    viewModel: VideoContentViewModel,
): Boolean {
    if (!viewModel.isLogin()) return false
    try {
        val body = FilmUserStateBody(movieId)
        when (val state = viewModel.lazyDomainRepo.value.getFilmUserState(body)) {
            is Success -> {
                val data = state.data
                val bt = data?.buyStatus
                if (bt != null) {
                    val buyStatus = bt.toInt()
                    AppHelper.logInfoTagged("startBuyTask===333==$buyStatus")
                    // Comparing first means repeated checks with the same status post nothing.
                    if (viewModel.pendingResolution != buyStatus) {
                        viewModel.pendingResolution = buyStatus
                        viewModel.errorLiveData3.postValue(buyStatus)
                        return true
                    }
                    return false
                } else {
                    return false
                }
            }
            is ErrorResult -> {
                viewModel.toastStr.postValue(state.exception.msg)
                return false
            }
            else -> {
                return false
            }
        }
    } catch (e: Exception) {
        AppHelper.logCrash(e)
        return false
    }
}

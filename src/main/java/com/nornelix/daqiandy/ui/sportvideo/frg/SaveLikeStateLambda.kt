/*
 * Sends the toggled like state for the current sportId and, on success, stores and publishes the
 * new flag.
 */
package com.nornelix.daqiandy.ui.sportvideo.frg

import com.nornelix.daqiandy.ui.sportvideo.SportVideoViewModel
import app.analytics.EventTracker
import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.daqiandy.requestBody.SportVideoLikeStateSaveBody

/** 保存点赞状态，成功后更新 pendingRefresh 与 loadingState。 */
internal class SaveLikeStateLambda(
    private val viewModel: SportVideoViewModel
) {
    suspend operator fun invoke() {
        // The state flips: pendingRefresh true sends 2 and ends false, and false sends 1 and ends
        // true.
        val state = if (viewModel.pendingRefresh) 2 else 1
        // The event is logged before the request, so failed saves are logged too.
        EventTracker.logSportEvent(6)
        val body = SportVideoLikeStateSaveBody(viewModel.sportId, state)
        val result = viewModel.lazyHelper.value.saveLikeState(body)
        if (result is Success<*>) {
            viewModel.pendingRefresh = state == 1
            viewModel.loadingState.postValue(state == 1)
        } else if (result is ErrorResult) {
            // On error pendingRefresh keeps its old value and only the message is posted.
            viewModel.toastStr.postValue(result.exception.msg)
        }
    }
}

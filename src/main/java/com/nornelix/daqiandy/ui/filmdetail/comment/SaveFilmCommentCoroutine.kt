/*
 * Sends a comment save request through the view model's service and reports the outcome on
 * errorLiveData: true after success, false after failure. On failure the API error is passed to
 * SharedHelpers.showApiError together with the toast live data.
 */
package com.nornelix.daqiandy.ui.filmdetail.comment

import com.bytedance.sdk.openadsdk.core.SharedHelpers
import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.daqiandy.requestBody.SaveFilmCommentBody

suspend fun SaveFilmCommentCoroutine(viewModel: CommentUploadViewModel, saveFilmCommentBody: SaveFilmCommentBody) {
    when (val commentResult = viewModel.service.value.saveComment(saveFilmCommentBody)) {
        is Success -> {
            viewModel.errorLiveData.postValue(true)
        }

        is ErrorResult -> {
            val it = commentResult.exception
            val toastStr = viewModel.toastStr
            SharedHelpers.showApiError(it, toastStr)
            viewModel.errorLiveData.postValue(false)
        }
    }
}

/*
 * Sends fixed commentType and targetType codes with one target id through postComment. A non-null
 * Long result is set as the view model's sourceId before true is posted on commentCountLiveData,
 * and an error posts its message as a toast.
 */
package com.nornelix.daqiandy.ui.sportvideo

import com.nornelix.base.ErrorResult
import com.nornelix.base.Success

class SubmitCommentCoroutine(
    private val id: Long,
    private val viewModel: SportVideoViewModel
) {

    suspend operator fun invoke() {
        val map2 = HashMap<String, String>()
        map2["commentType"] = "4"
        map2["targetId"] = id.toString()
        map2["targetType"] = "7"
        val commentResult = viewModel.repository.postComment(map2)
        if (commentResult is Success) {
            val sourceId = commentResult.data
            if (sourceId != null) {
                viewModel.sourceId = sourceId
                viewModel.commentCountLiveData.postValue(true)
            }
        } else if (commentResult is ErrorResult) {
            viewModel.toastStr.postValue(commentResult.exception.msg)
        }
    }
}

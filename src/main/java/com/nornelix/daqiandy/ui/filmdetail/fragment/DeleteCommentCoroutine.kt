/*
 * Deletes one comment through the user repository and reports the outcome through the comment view
 * model: a success passes the list position on, and a failure posts its message as a toast.
 */
package com.nornelix.daqiandy.ui.filmdetail.fragment

import com.bytedance.sdk.openadsdk.core.SharedHelpers
import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.daqiandy.requestBody.DeleteCommentBody

class DeleteCommentCoroutine(private val position: Int, private val viewModel: FilmCommentViewModel, private val cid: Long?) {
	suspend operator fun invoke() {
		// A null comment id sends no request and posts nothing.
		cid ?: return
		val deleteCommentBody = DeleteCommentBody(cid)
		val apiResult = viewModel.userLazy.value.deleteComment(deleteCommentBody)
		// Results that are neither Success nor ErrorResult are ignored.
		if (apiResult is Success) {
			SharedHelpers.postValue(position, viewModel.errorResult)
		} else if (apiResult is ErrorResult) {
			viewModel.toastCenterStr.postValue(apiResult.exception.msg)
		}
	}
}

/*
 * Posts an API exception's message to the comment view model's center toast.
 */
package com.nornelix.daqiandy.ui.filmdetail.fragment

import apierror.ApiException

class ToastPostCoroutine(private val viewModel: FilmCommentViewModel) {
	suspend operator fun invoke(it: ApiException) {
		viewModel.toastCenterStr.postValue(it.msg)
	}
}

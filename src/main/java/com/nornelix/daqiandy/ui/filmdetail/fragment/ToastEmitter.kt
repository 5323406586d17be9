/*
 * Posts the message of the given ApiException to the comment view model's toastCenterStr.
 */
package com.nornelix.daqiandy.ui.filmdetail.fragment

import apierror.ApiException

class ToastEmitter(private val viewModel: FilmCommentViewModel) {
    suspend operator fun invoke(e: ApiException) {
        viewModel.toastCenterStr.postValue(e.msg)
    }
}

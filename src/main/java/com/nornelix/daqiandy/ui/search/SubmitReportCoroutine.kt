/*
 * A suspend task that sends a movie source application for the given name, country and language,
 * then reports the outcome as toast text on the view model. It reads the Firebase token, posts the
 * body through the view model's repository and sets either the success string or the error's
 * message.
 */
package com.nornelix.daqiandy.ui.search

import app.store.HttpPrefs
import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.daqiandy.app.DqApplication
import com.nornelix.daqiandy.requestBody.MovieSourceApplyBody
import com.hugewaves.vidiwave.R

class SubmitReportCoroutine(
    private val viewModel: SearchViewModel,
    private val name: String,
    private val country: String,
    private val language: String,
) : suspend () -> Unit {

    override suspend fun invoke() {
        val firebaseToken = HttpPrefs.getFirebaseToken()
        val repository = viewModel.repository
        val result = repository.applyMovieSource(
            MovieSourceApplyBody(name, country, language, 0, firebaseToken)
        )
        // postValue lets the update come from whatever thread the coroutine runs on. A result that
        // is neither Success nor ErrorResult posts nothing.
        if (result is Success<*>) {
            viewModel.toastStr.postValue(DqApplication.getApp().getString(R.string.report_success))
        } else if (result is ErrorResult) {
            // The server-side error message is shown to the user as is.
            viewModel.toastStr.postValue(result.exception.msg)
        }
    }
}

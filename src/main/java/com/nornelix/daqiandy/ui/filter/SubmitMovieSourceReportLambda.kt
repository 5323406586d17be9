/*
 * Sends a movie-source request with name, country, language and the stored Firebase token through
 * cacheRepository. It then posts a toast: the report-success string on success, or the error's
 * message on failure.
 */
package com.nornelix.daqiandy.ui.filter

import com.nornelix.base.Success
import com.nornelix.base.ErrorResult
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.requestBody.MovieSourceApplyBody
import com.hugewaves.vidiwave.R

import app.store.HttpPrefs

suspend fun FilterViewModel.submitMovieSourceReport(
        name: String,
        countryName: String,
        language: String
) {
    val deviceId = HttpPrefs.getDeviceId()
    val repo = cacheRepository

    val request = MovieSourceApplyBody(name, countryName, language, token = HttpPrefs.getFirebaseToken())

    // Any other result type posts no toast; postValue lets this run off the main thread.
    when (val result = repo.applyMovieSource(request)) {
        is Success<*> -> {
            toastStr.postValue(AppContextHelper.getContext().getString(R.string.report_success))
        }
        is ErrorResult -> {
            toastStr.postValue(result.exception.getMsg())
        }
        else -> {}
    }
}

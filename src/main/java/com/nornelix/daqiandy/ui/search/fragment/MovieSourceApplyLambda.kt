/*
 * Submits a request to add a film source with the name, country, language and the stored Firebase
 * token, then reports the outcome through the view model's LiveData.
 */
package com.nornelix.daqiandy.ui.search.fragment

import app.store.HttpPrefs
import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.requestBody.MovieSourceApplyBody
import com.nornelix.daqiandy.ui.search.SearchRepository
import com.hugewaves.vidiwave.R

class MovieSourceApplyLambda(
    private val viewModel: SearchResultViewModel,
    private val name: String,
    private val countryName: String,
    private val language: String
) {

    suspend fun submit() {
        val fcmToken = HttpPrefs.getFirebaseToken()
        val repository = viewModel.repositoryLazy.value as SearchRepository
        val body = MovieSourceApplyBody(name, countryName, language, token = fcmToken)
        val dr = repository.applyMovieSource(body)
        if (dr is Success<*>) {
            viewModel.toastStr.postValue(AppContextHelper.getApp().getString(R.string.report_success))
            // Only success sets resultsLiveData to true; a failure posts just the error message as
            // toast text, so observers of results get nothing.
            viewModel.resultsLiveData.postValue(true)
        } else if (dr is ErrorResult) {
            viewModel.toastStr.postValue(dr.exception.msg)
        }
    }
}

/*
 * The private constructor stores either view model as a BaseViewModel. The two public constructors
 * limit it to the two supported types, and invoke checks the runtime type to pick a loader. Each
 * loader calls its own fetch, stores the data on the view model and posts the list to LiveData. On
 * an error it posts the message to toastStr.
 */
package com.nornelix.daqiandy.ui.search.fragment

import app.analytics.EventTracker
import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.base.base.BaseViewModel
import com.nornelix.daqiandy.bean.HighLightBean

/**
 * Loads the highlighted matches for [keyword]: the film workers for a [KeywordSearchViewModel],
 * the movies for a [SearchViewModel].
 */
class SearchKeywordLoader private constructor(
    private val viewModel: BaseViewModel,
    private val keyword: String,
) : suspend () -> Unit {

    constructor(viewModel: KeywordSearchViewModel, keyword: String) : this(viewModel as BaseViewModel, keyword)

    constructor(viewModel: SearchViewModel, keyword: String) : this(viewModel as BaseViewModel, keyword)

    override suspend operator fun invoke() {
        // Copying the field into a local val lets the is checks smart-cast it for the loader
        // calls.
        when (val viewModel = viewModel) {
            is KeywordSearchViewModel -> loadWorkers(viewModel)
            is SearchViewModel -> loadMovies(viewModel)
        }
    }

    private suspend fun loadWorkers(viewModel: KeywordSearchViewModel) {
        val result = viewModel.repository.fetchSearchHint(keyword)
        // Each word's load runs on its own, so an older word's answer may come back last; it would replace the newer word's people.
        if (keyword != viewModel.typedWord) return
        when (result) {
            is com.nornelix.base.Success -> {
                // A Success with null data changes nothing; searchResult and keywordResults both
                // keep their old values.
                result.data?.let { data ->
                    viewModel.searchResult = data
                    viewModel.keywordResults.postValue(data.movieWorkers)
                }
            }

            is com.nornelix.base.ErrorResult -> {
                viewModel.toastStr.postValue(result.exception.msg)
            }
        }
    }

    private suspend fun loadMovies(viewModel: SearchViewModel) {
        val result = viewModel.searchApi.searchMovie(keyword)
        if (result is Success) {
            val bean = result.data
            val aiResultStatus = bean?.aiResultStatus
            val hitSource = bean?.hitSource
            val movieCount = bean?.movies?.size
            // The event is logged for every Success, even with null data, and then every
            // bean-derived argument is null.
            EventTracker.logSearchPageEvent(
                0,
                aiResultStatus,
                hitSource,
                movieCount,
                matchLanguage = bean?.matchLanguage
            )
            // Only a non-null bean updates searchResult. Its movies are cast to a nullable
            // MutableList, so null movies post null to searchResultsLiveData.
            if (bean != null) {
                viewModel.searchResult = bean
                viewModel.searchResultsLiveData.postValue(bean.movies as MutableList<HighLightBean>?)
            }
        } else if (result is ErrorResult) {
            viewModel.toastStr.postValue(result.exception.msg)
        }
    }
}

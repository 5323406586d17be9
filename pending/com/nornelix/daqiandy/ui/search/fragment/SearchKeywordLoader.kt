package com.nornelix.daqiandy.ui.search.fragment

class SearchKeywordLoader(
    private val viewModel: KeywordSearchViewModel,
    private val keyword: String,
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        when (val result = viewModel.repository.fetchSearchHint(keyword)) {
            is com.nornelix.base.Success -> {
                // A success with null data leaves searchResult and keywordResults unchanged.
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
}

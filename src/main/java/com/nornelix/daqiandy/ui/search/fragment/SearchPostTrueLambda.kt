package com.nornelix.daqiandy.ui.search.fragment

/**
 * Posts `true` to the view model's empty state.
 */
class SearchPostTrueLambda(
    private val viewModel: SearchViewModel
) : suspend () -> Unit {
    /**
     * postValue works from a background coroutine; observers receive it on the main thread.
     */
    override suspend fun invoke() {
        viewModel.emptyStateLiveData.postValue(true)
    }
}

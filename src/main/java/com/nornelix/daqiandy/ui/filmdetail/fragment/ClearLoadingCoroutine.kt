package com.nornelix.daqiandy.ui.filmdetail.fragment

import kotlinx.coroutines.CoroutineScope

/**
 * Posts false to the loading state of [FilmCommentViewModel].
 */
class ClearLoadingCoroutine(private val viewModel: FilmCommentViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // postValue may be called off the main thread; observers get false on the main thread.
        viewModel.loadingLiveData.postValue(false)
    }
}

package com.nornelix.daqiandy.ui.filmdetail.frg

class FirstLookUpdate(
    private val viewModel: LoginAuthorizationViewModel
) : suspend () -> Unit {
    override suspend fun invoke() {
        viewModel.episodeList.forEach { episode ->
            viewModel.updateFirstLook(episode, true)
        }
        // Posted only after every episode has been updated; postValue may be called off the main
        // thread.
        viewModel.resultLiveData.postValue(false)
    }
}

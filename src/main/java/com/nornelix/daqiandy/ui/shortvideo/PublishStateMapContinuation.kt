package com.nornelix.daqiandy.ui.shortvideo

/**
 * Publishes the load state map once the request has finished.
 */
class PublishStateMapContinuation(
    private val viewModel: ShortVideoViewModel,
    private val stateMap: MutableMap<String, Boolean>
) : suspend () -> Unit {
    override suspend fun invoke() {
        // postValue hands the map to the main thread, so this may run from a background coroutine.
        viewModel.toastLiveData.postValue(stateMap)
    }
}

package com.nornelix.daqiandy.ui.livetv.fragment

/**
 * Same as PostTrueSuspend: it only posts true to loadedLiveData.
 */
class PostTrueSuspendAlt(private val viewModel: LiveTvViewModel) {
    suspend fun run() {
        viewModel.loadedLiveData.postValue(true)
    }
}

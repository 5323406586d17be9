package com.nornelix.daqiandy.ui.livetv.fragment

/**
 * Same as PostTrueSuspend: it only posts true to loadingLiveData.
 */
class PostTrueSuspendAlt(private val viewModel: LiveTvViewModel) {
    suspend fun run() {
        viewModel.loadingLiveData.postValue(true)
    }
}

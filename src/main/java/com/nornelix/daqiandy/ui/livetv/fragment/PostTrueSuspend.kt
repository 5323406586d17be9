/*
 * Posts true to the view model's loadedLiveData when run.
 */
package com.nornelix.daqiandy.ui.livetv.fragment

class PostTrueSuspend(private val viewModel: LiveTvViewModel) {
    suspend fun run() {
        viewModel.loadedLiveData.postValue(true)
    }
}

/*
 * Posts false to the loading LiveData, which allows calls from background threads.
 */
package com.nornelix.daqiandy.ui.filmdetail

internal class HideLoadingSuspend(private val viewModel: VideoContentViewModel) {
    fun run() {
        viewModel.loadingLiveData.postValue(false)
    }
}

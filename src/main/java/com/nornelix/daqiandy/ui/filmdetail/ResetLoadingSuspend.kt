/*
 * Suspend lambda that posts false to the view model's commentLiveData.
 */
package com.nornelix.daqiandy.ui.filmdetail

class ResetLoadingSuspend(
    private val viewModel: VideoContentViewModel
) : suspend () -> Unit {
    override suspend fun invoke() {
        this.viewModel.commentLiveData.postValue(false)
    }
}

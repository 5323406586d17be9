/*
 * Posts false to the view model's commentLiveData, callable from any thread.
 */
package com.nornelix.daqiandy.ui.filmdetail

private suspend fun resetFlagTask(viewModel: VideoContentViewModel) {
    viewModel.commentLiveData.postValue(false)
}

/*
 * Posts false to the view model's comment LiveData; postValue allows calls from a background
 * thread.
 */
package com.nornelix.daqiandy.ui.filmdetail

suspend fun ResetToastFlagCoroutine(
    homeVm: VideoContentViewModel,
) {
    homeVm.commentLiveData.postValue(false)
}

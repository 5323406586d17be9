/*
 * Unstarted: nothing in the app constructs or calls PostDownloadTimesCoroutine, and it reads a current on its receiver, which stand
 * nowhere in the tree. It waits here, out of the build, until a screen starts it.
 */
package com.nornelix.daqiandy.ui.filmdetail

import app.support2.LiveEventBus2

private suspend fun PostDownloadTimesCoroutine(
    viewModel: VideoContentViewModel
) {

    loadAdsStateCoroutine(viewModel, true)
    // Posts adsResult.current() on this event after loadAdsState(null).
    LiveEventBus2.get<Boolean>("download_start_and_remain_times").postValue(viewModel.adsResult.current())

}

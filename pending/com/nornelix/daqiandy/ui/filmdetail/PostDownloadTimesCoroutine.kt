package com.nornelix.daqiandy.ui.filmdetail

import app.support2.LiveEventBus2

private suspend fun PostDownloadTimesCoroutine(
    viewModel: VideoContentViewModel
) {

    loadAdsStateCoroutine(viewModel, true)
    // Posts adsResult.current() on this event after loadAdsState(null).
    LiveEventBus2.get<Boolean>("download_start_and_remain_times").postValue(viewModel.adsResult.current())

}

/*
 * Requests the channel configuration for the mine screen only when the earn-way module is
 * available and f_2.B() also returns true. The request runs inside the view model's launch helper.
 * A successful result is posted to configLiveData, and a failure is only logged under
 * NetCacheConfig.
 */
package com.nornelix.daqiandy.ui.mine

import androidx.media3.exoplayer.f_2
import com.nornelix.base.Success
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.config.UserModuleCache
import logging.logWithTag
import app.support2.AppUtils

suspend fun MineFragment.launchCheckCoroutine() {
    if (UserModuleCache.isEarnWayAvailable()) {
        if (f_2.B()) {
            viewModel.launch(
                {
                    val params = HashMap<String, String>().apply {
                        put("clientType", "1")
                        // A missing channel becomes an empty string rather than null.
                        put("channel", AppUtils.getUmengChannel(AppContextHelper.getApp()).orEmpty())
                    }
                    MineViewModel.INITIAL_COUNT
                    // Only the channel value from the map is passed to the repository call.
                    val apiResult = viewModel.mineRepository.getChannelConfig(params["channel"])
                    if (apiResult is Success) {
                        // postValue is used so the result can be delivered from the coroutine's
                        // background thread.
                        viewModel.configLiveData.postValue(apiResult.data)
                    }
                },
                {
                    logWithTag("NetCacheConfig", it.stackTraceToString())
                },
                {},
                false,
                false
            )
        }
    }
}

/*
 * Sends the current playback position for the selected episode and movie to the watch-history
 * endpoint, along with device, channel and network details. Any exception, including one from a
 * null package name, is logged as a crash and not rethrown. adPending is reset to false in every
 * case.
 */
package com.nornelix.daqiandy.ui.filmdetail

import app.logging2.AppHelper
import app.support2.AppUtils
import app.support2.DeviceInfo
import com.nornelix.daqiandy.app.DqApplication
import com.nornelix.daqiandy.requestBody.SaveWatchHistoryBody
import com.nornelix.daqiandy.devicefeature.PhoneDataFeatureManager

suspend fun VideoContentViewModel.saveWatchHistoryCoroutine(currentPosition: Int) {
    try {
        // networkStatus is 1 when isNetworkConnected returns 1, and 2 for any other value.
        val useWifi = if (PhoneDataFeatureManager.isNetworkConnected() == 1) 1 else 2
        val packageName = AppUtils.getPackageName(DqApplication.getApp())
        filmRepository.saveWatchHistory(
            SaveWatchHistoryBody(
                channelName = AppUtils.getMarketChannel(DqApplication.getApp()),
                deviceId = DeviceInfo.getDeviceId(DqApplication.getApp()),
                countryCode = DeviceInfo.getCountryCode(DqApplication.getApp()),
                seconds = currentPosition,
                eid = episodeSelection.eid.toString(),
                mid = movie.id.toString(),
                watchTime = watchTime,
                networkStatus = useWifi,
                packageName = packageName!!,
                guid = DqApplication.getApp().getGuid()
            )
        )
    } catch (ex: Exception) {
        AppHelper.logCrash(ex)
    }
    adPending = false
}

package com.nornelix.daqiandy.ui.filmdetail

import app.logging2.AppHelper
import app.support2.AppUtils
import app.support2.DeviceInfo
import com.nornelix.daqiandy.app.DqApplication
import com.nornelix.daqiandy.requestBody.SaveWatchHistoryBody
import network.NetworkUtils

suspend fun VideoContentViewModel.saveWatchHistoryCoroutine(currentPosition: Int) {
    // Any exception, including a null package name failing the !! check, is logged and swallowed.
    try {
        // Sends 1 when a network is available, otherwise 2.
        val useWifi = if (NetworkUtils.isNetworkAvailable(DqApplication.getInstance())) 1 else 2
        val packageName = AppUtils.getPackageName(DqApplication.getInstance())
        apiService.saveWatchHistory(
            SaveWatchHistoryBody(
                marketChannel = AppUtils.getMarketChannel(DqApplication.getInstance()),
                deviceId = DeviceInfo.getDeviceId(DqApplication.getInstance()),
                countryCode = DeviceInfo.getCountryCode(DqApplication.getInstance()),
                progress = currentPosition,
                eId = episodeSelection.eid.toString(),
                mId = movie.id.toString(),
                duration = watchDuration,
                useWifi = useWifi,
                packageId = packageName!!,
                guid = DqApplication.getInstance().guid
            )
        )
    } catch (ex: Exception) {
        AppHelper.logCrash(ex)
    }
    // Cleared whether or not the save succeeded.
    adPending = false
}

/*
 * Collects channel, device, package and version details from the context and passes them as a
 * start-play body to filmDetailViewModel.enterMovieDetail.
 */
package com.nornelix.daqiandy.ui.shortplay

import android.content.Context
import app.support2.AppUtils
import app.support2.DeviceInfo
import com.nornelix.daqiandy.requestBody.FilmStartPlayBody

internal suspend fun ShortPlayViewModel.saveStartPlayRecord(context: Context, movieId: String) {
    val channelId = AppUtils.getMetaDataString(context, "UMENG_CHANNEL")
    val deviceId = DeviceInfo.getDeviceId(context)
    val pkgName = AppUtils.getPackageName(context)
    val versionName = AppUtils.getVersionName(context)

    // Each !! throws NullPointerException if the channel meta-data, package name or version name
    // lookup returned null.
    val body = FilmStartPlayBody(channelId!!, deviceId, movieId, pkgName!!, versionName!!)
    filmDetailViewModel.enterMovieDetail(body)
}

/*
 * Reports entering a movie's detail to filmRepository.enterMovieDetail with the channel metadata,
 * device id, movie id, package name and version name read from the context; any `!!` lookup that
 * yields null throws.
 */
package com.nornelix.daqiandy.ui.filmdetail

import android.content.Context
import com.nornelix.daqiandy.requestBody.FilmStartPlayBody
import app.support2.AppUtils
import app.support2.DeviceInfo

suspend fun filmStartPlayCoroutine(
    context: Context,
    movieId: String,
    viewModel: VideoContentViewModel
) {
    viewModel.filmRepository.enterMovieDetail(
        FilmStartPlayBody(
            AppUtils.getMetaDataString(context, "UMENG_CHANNEL")!!,
            DeviceInfo.getDeviceId(context),
            movieId,
            AppUtils.getPackageName(context)!!,
            AppUtils.getVersionName(context)!!
        )
    )
}

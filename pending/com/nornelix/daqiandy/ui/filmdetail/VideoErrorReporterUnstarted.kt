/*
 * Unstarted: nothing in the app constructs or calls VideoErrorReporter, and it reads StoreErrorCodeSuspend, which writes a VideoContentViewModel.region, which stand
 * nowhere in the tree. It waits here, out of the build, until a screen starts it.
 */
package com.nornelix.daqiandy.ui.filmdetail

import com.nornelix.base.Success
import com.nornelix.daqiandy.requestBody.MovieVideoErrorBody
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun VideoContentViewModel.VideoErrorReporter(
    movieVideoErrorBody: MovieVideoErrorBody,
    errorCode: String?,
    videoUrl: String
) {
    // The error code is stored only after the upload succeeds; any other result is ignored.
    when (downloadModel.uploadVideoError(movieVideoErrorBody)) {

        is Success -> {
            // StoreErrorCodeSuspend runs on the main dispatcher.
            withContext(Dispatchers.Main) {
                StoreErrorCodeSuspend(
                    this@VideoErrorReporter, errorCode ?: "", videoUrl
                ).run()
            }
        }
        else -> {

        }

    }
}

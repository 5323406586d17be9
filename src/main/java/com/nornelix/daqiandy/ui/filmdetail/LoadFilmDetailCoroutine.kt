/*
 * Unwraps result, then builds a PlaybackTimeTracker for the view model on the main dispatcher.
 * Exceptions from that step are printed and swallowed, but those from unwrapFailure are not.
 */
package com.nornelix.daqiandy.ui.filmdetail

import app.support2.AppUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun LoadFilmDetailCoroutine(viewModel: VideoContentViewModel, result: Any?) {
    AppUtils.unwrapFailure(result)
    try {
        withContext(Dispatchers.Main) {
            PlaybackTimeTracker(viewModel)
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

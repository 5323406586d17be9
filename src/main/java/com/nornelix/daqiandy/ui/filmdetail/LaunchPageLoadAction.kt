/*
 * Runs SavePlaybackPositionCoroutine on the main dispatcher, passing the view model and that
 * scope; any exception is printed and swallowed.
 */
package com.nornelix.daqiandy.ui.filmdetail

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend inline fun launchPageLoadAction(
    viewModel: VideoContentViewModel,
) {
    try {
        withContext(Dispatchers.Main){
            SavePlaybackPositionCoroutine(viewModel, this)
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

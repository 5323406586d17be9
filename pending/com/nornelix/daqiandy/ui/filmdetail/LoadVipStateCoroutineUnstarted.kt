/*
 * Unstarted: nothing in the app constructs or calls LoadVipStateCoroutine, and it reads logExceptionTrace, which stand
 * nowhere in the tree. It waits here, out of the build, until a screen starts it.
 */
package com.nornelix.daqiandy.ui.filmdetail

import android.view.View
import logger.logExceptionTrace

suspend fun loadVipStateCoroutine(activity_: VideoContentActivity) {
    try {
        // The button is only ever shown, never hidden. Exceptions from the access check are just
        // logged.
        if (activity_.checkPlaybackAccess(activity_.viewModel.episodeSelection.index)) {
            activity_.binding.llBuyBtn.visibility = View.VISIBLE
        }
    } catch (e_: Exception) {
        logExceptionTrace(e_)
    }
}

/*
 * After a short wait, collapses the film name to one line when its text takes fewer than two
 * lines.
 */
package com.nornelix.daqiandy.ui.videofeature

import app.dispatch.AppHelpers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class FilmDetailContinuation(private val activity: VideoFeatureActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(it: CoroutineScope) {
        // The wait lets the new text be laid out, since lineCount reads 0 before layout.
        delay(100)
        AppHelpers.logIntMessage(activity.binding.nameText.lineCount, "binding.tvName===") 
        if (activity.binding.nameText.lineCount < 2) {
            activity.binding.nameText.setSingleLine()
        }
    }

}

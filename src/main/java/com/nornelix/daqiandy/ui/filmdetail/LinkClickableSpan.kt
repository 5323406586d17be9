/*
 * Clickable span that logs a player event for the current movie and then runs onClickDone.
 */
package com.nornelix.daqiandy.ui.filmdetail

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import app.analytics.EventTracker

class LinkClickableSpan(
    private val viewModel: VideoContentViewModel,
    private val onClickDone: () -> Unit
) : ClickableSpan() {
    override fun onClick(view: View) {
        // memberLevel 1 sends event 7; any other level, or no movie at all, sends event 2.
        if (viewModel.getMovieOrNull()?.memberLevel == 1) {
            EventTracker.trackPlayerEvent(7, viewModel.getMovieOrNull()?.id)
        } else {
            EventTracker.trackPlayerEvent(2, viewModel.getMovieOrNull()?.id)
        }
        onClickDone()
    }

    override fun updateDrawState(textPaint: TextPaint) {
        // Because super is not called, the default link colour is not applied either.
        textPaint.isUnderlineText = false
    }
}

package com.nornelix.daqiandy.ui.sportcircketdetail.frg

import kotlinx.coroutines.delay

// Sizes the comment panel to the window height minus 457dp after a short delay
class CommentPanelHeightAdjuster(
    private val fragment: SportCricketCommentFragment,
) {
    suspend fun adjust() {
        // The height is read only after a 500 ms wait; if the fragment has no activity by then,
        // the layout is left unchanged.
        delay(500)
        val activity = fragment.activity
        if (activity != null) {
            val height = activity.window.decorView.height
            val layoutParams = fragment.binding.contentLayout.layoutParams
            // For example, a 2400px window at density 3 gives 2400 - 1371 = 1029px.
            layoutParams.height = height - (activity.resources.displayMetrics.density * 457).toInt()
            fragment.binding.contentLayout.layoutParams = layoutParams
        }
    }

}

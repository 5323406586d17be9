package com.nornelix.daqiandy.ui.sportlive.fragment

import kotlinx.coroutines.delay

// Sizes the root view to the window height minus 457dp
suspend fun SportCommentFragment.adjustLayout() {
    delay(500)
    // After the delay, a detached fragment has no activity and nothing is resized.
    val activity = activity ?: return
    val rootHeight = activity.window.decorView.height
    val layoutParams = binding.rlRoot.layoutParams
    // With density 3, 1371 px is subtracted, so a 2400 px window gives 1029.
    val newHeight = rootHeight - (activity.resources.displayMetrics.density * 457).toInt()
    layoutParams.height = newHeight
    binding.rlRoot.layoutParams = layoutParams
}

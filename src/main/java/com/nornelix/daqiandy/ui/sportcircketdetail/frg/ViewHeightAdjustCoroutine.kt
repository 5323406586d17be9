/*
 * After a 500 ms delay, sizes the fragment's content layout to the window height minus 421 dp. It
 * does nothing if the fragment has no activity by then.
 */
package com.nornelix.daqiandy.ui.sportcircketdetail.frg

import kotlinx.coroutines.delay

class ViewHeightAdjustCoroutine(private val fragment: SportCricketCommentFragment) {

    suspend operator fun invoke() {
        delay(500)
        val activity = fragment.activity ?: return
        val screenHeight = activity.window.decorView.height

        val layoutParams = fragment.binding.contentLayout.layoutParams
        // With a density of 2.0 and a 2000 px window, the height becomes 1158 px.
        val offset = (421 * activity.resources.displayMetrics.density).toInt()
        layoutParams.height = screenHeight - offset
        fragment.binding.contentLayout.layoutParams = layoutParams
    }
}

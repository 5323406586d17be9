/*
 * Counts down during seconds once a second, showing zero-padded hours, minutes and seconds in the
 * layout and hiding the layout at zero.
 */
package com.nornelix.daqiandy.ui.vip

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class CountdownCoroutine(
    private val during: Int,
    private val layout: PremiumPlanUpgradeLayout
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        var time: Int = during
        while (time >= 0 && scope.isActive) {
            // Example: 3725 seconds shows as 01, 02 and 05.
            val hours: Int = time / 3600
            val minutes: Int = time % 3600 / 60
            val secs: Int = time % 60
            layout.hourText.text = String.format("%02d", hours)
            layout.minuteText.text = String.format("%02d", minutes)
            layout.secondText.text = String.format("%02d", secs)

            // Zero is still displayed before the layout is hidden; a negative during never enters
            // the loop.
            if (time == 0) {
                layout.visibility = View.GONE
                break
            }
            delay(1000)
            time--
        }

    }
}

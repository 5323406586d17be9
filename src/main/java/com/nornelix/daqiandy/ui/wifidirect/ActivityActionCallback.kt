/*
 * Handles clicks on the scan screen by actionType: 0 closes the activity, 1 starts one refresh
 * search with a spinning refresh icon, and any other value passes the activity to
 * ShareUtils.shareApkFile.
 */
package com.nornelix.daqiandy.ui.wifidirect

import android.view.View
import androidx.room.ScreenClickAction
import com.nornelix.daqiandy.ui.share.ShareUtils

class ActivityActionCallback(
    private val activity: WifiDirectScanActivity,
    private val actionType: Int,
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        when (actionType) {
            0 -> {
                activity.finish()
            }

            1 -> {
                WifiDirectScanActivity.logScan("refresh click")
                // While resultsShown is true, later taps return here, so only one refresh spin and
                // search is started.
                if (activity.resultsShown) {
                    return
                }
                WifiDirectScanActivity.logScan("refresh start searchDevices")
                activity.resultsShown = true
                activity.binding.ivRefresh.visibility = View.VISIBLE
                // The icon is disabled and reset to 0 degrees before one full 1-second turn, and
                // ScanStateRunnable runs with 2 when the turn ends.
                activity.binding.ivRefresh.isEnabled = false
                activity.binding.ivRefresh.rotation = 0f
                activity.binding.ivRefresh.animate().rotationBy(360f).setDuration(1_000L)
                    .withEndAction(ScanStateRunnable(activity, 2)).start()
                activity.searchDevices(false)
            }

            else -> {
                ShareUtils.shareApkFile(activity, ScreenClickAction(activity, 25))
            }
        }
    }
}

/*
 * Sends a tap from the film detail screen to PremiumVipFilmActivity. For any type value, a click
 * logs detail download popup event 11 and then starts that activity from the given
 * VideoContentActivity.
 */
package com.nornelix.daqiandy.ui.filmdetail

import android.content.Intent
import android.view.View
import app.analytics.EventTracker
import com.nornelix.daqiandy.ui.vip.PremiumVipFilmActivity

class PremiumVipClickListener(
    private val activity: VideoContentActivity,
    private val type: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                EventTracker.trackDetailDownloadPopup(11)
                activity.startActivity(Intent(activity, PremiumVipFilmActivity::class.java))
            }

            else -> {
                EventTracker.trackDetailDownloadPopup(11)
                activity.startActivity(Intent(activity, PremiumVipFilmActivity::class.java))
            }
        }
    }
}

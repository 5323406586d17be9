package com.nornelix.daqiandy.ui.filmdetail

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import com.hugewaves.vidiwave.R
import launcher.ActivityLauncher

/**
 * Shown from the detail badge of a premium-exclusive film: tells that only premium members play it
 * and offers the membership purchase page.
 */
class PlayVipDialog(activity: Activity) : AlertDialog(activity) {
    init {
        setTitle(activity.getString(R.string.premium_exclusive))
        setMessage(activity.getString(R.string.player_toast_subscribe_vip_premium1))
        setButton(BUTTON_POSITIVE, activity.getString(R.string.subscribe)) { _, _ ->
            ActivityLauncher.startPremiumPurchase(activity, from = 41)
        }
    }
}

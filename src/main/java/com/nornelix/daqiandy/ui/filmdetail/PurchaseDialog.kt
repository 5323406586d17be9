package com.nornelix.daqiandy.ui.filmdetail

import android.app.Activity
import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.hugewaves.vidiwave.R
import launcher.ActivityLauncher

/**
 * Shown from the detail badge of a film that members watch first: tells that a membership opens it
 * and offers the membership purchase page.
 */
class PurchaseDialog(context: Context) : AlertDialog(context) {
    init {
        setMessage(context.getString(R.string.player_toast_subscribe_vip))
        setButton(BUTTON_POSITIVE, context.getString(R.string.subscribe)) { _, _ ->
            ActivityLauncher.startPremiumPurchase(context as Activity, from = 41)
        }
    }
}

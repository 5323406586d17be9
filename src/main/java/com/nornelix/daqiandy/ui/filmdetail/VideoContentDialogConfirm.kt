/*
 * Confirm handler that, for every kind value, opens the system app-details settings screen of this
 * app, where its permissions can be changed.
 */
package com.nornelix.daqiandy.ui.filmdetail

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.nornelix.daqiandy.widgets.OnConfirmCallback
import com.nornelix.daqiandy.widgets.OnConfirmListener

class VideoContentDialogConfirm(val contentActivity: VideoContentActivity, val kind: Int) :
    OnConfirmListener, OnConfirmCallback {
    override fun confirm() {
        when (kind) {
            else -> {
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                // The package-scheme URI names the app that ACTION_APPLICATION_DETAILS_SETTINGS
                // should show.
                val uri = Uri.fromParts("package", contentActivity.packageName, null)
                intent.data = uri
                contentActivity.startActivity(intent)
                return
            }
        }
    }
}

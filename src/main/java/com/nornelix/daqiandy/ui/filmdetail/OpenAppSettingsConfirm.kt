package com.nornelix.daqiandy.ui.filmdetail

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.nornelix.daqiandy.widgets.OnConfirmCallback
import app.support2.AppUtils

// Opens the system settings page of this app when the dialog is confirmed.
class OpenAppSettingsConfirm(
    val activity: VideoContentActivity
) : OnConfirmCallback {
    override fun confirm() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        // A "package" URI with this app's package name opens this app's details page.
        intent.data = Uri.fromParts("package", AppUtils.getPackageName(activity), null)
        activity.startActivity(intent)
    }
}

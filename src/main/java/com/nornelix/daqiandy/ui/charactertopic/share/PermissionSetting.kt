package com.nornelix.daqiandy.ui.charactertopic.share

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings

/** Opens this app's system settings page, where a permission refused for good can be granted. */
object PermissionSetting {

    /** The settings page's result comes back to [activity] under [requestCode]. */
    fun goToSetting(activity: Activity, requestCode: Int) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        intent.data = Uri.fromParts("package", activity.packageName, null)
        activity.startActivityForResult(intent, requestCode)
    }
}

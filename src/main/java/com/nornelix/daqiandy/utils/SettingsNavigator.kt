package com.nornelix.daqiandy.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

/** Opens system settings pages for this app. */
object SettingsNavigator {
    /** This app's details page, where a permission denied for good can be granted again. */
    @JvmStatic
    fun openAppSettings(context: Context) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        intent.data = Uri.fromParts("package", context.packageName, null)
        if (context !is android.app.Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }
}

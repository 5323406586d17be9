package compat

import android.app.Activity
import androidx.core.app.ActivityCompat

/** Runtime permission requests, as the app's permission callbacks make them (ActivityCompat). */
object PermissionCompat {
    /** Asks for [permissions]; the answer comes back to the activity under [requestCode]. */
    @JvmStatic
    fun requestPermissions(activity: Activity, permissions: Array<String>, requestCode: Int) =
        ActivityCompat.requestPermissions(activity, permissions, requestCode)
}

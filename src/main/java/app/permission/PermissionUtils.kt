package app.permission

import android.app.Activity
import android.content.Context
import permissions.dispatcher.PermissionUtils as DispatcherPermissions

/**
 * The web bridge's permission checks, handed on to PermissionsDispatcher's PermissionUtils.
 */
object PermissionUtils {
    fun hasPermissions(context: Context, vararg permissions: String): Boolean =
        DispatcherPermissions.hasSelfPermissions(context, *permissions)

    fun shouldShowRationale(activity: Activity, vararg permissions: String): Boolean =
        DispatcherPermissions.shouldShowRequestPermissionRationale(activity, *permissions)
}

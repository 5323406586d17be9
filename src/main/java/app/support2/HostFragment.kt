package app.support2

import android.content.Context
import android.provider.Settings

/** The device ID used where phone identifiers are not read: the system's Android ID. */
object HostFragment {
    @JvmField
    val chars = "0123456789abcdef".toCharArray()

    /** The Android ID, or "" when the system has none. */
    @JvmStatic
    fun fallbackId(context: Context): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
}

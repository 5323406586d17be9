package prefs

import android.content.SharedPreferences

/** The picker's own preferences file, opened on first use. */
object SpUtils {
    @JvmField
    var sharedPreferences: SharedPreferences? = null
}

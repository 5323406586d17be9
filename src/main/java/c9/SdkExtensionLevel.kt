package c9

import android.os.Build
import android.os.ext.SdkExtensions

/** The platform's SDK extension level of Android 11 (R), which the photo picker needs at 2 or more. */
object SdkExtensionLevel {
    @JvmStatic
    fun forR(): Int =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) SdkExtensions.getExtensionVersion(Build.VERSION_CODES.R) else 0
}

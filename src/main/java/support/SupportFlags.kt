package support

import android.os.Build
import com.nornelix.daqiandy.app.AppContextHelper

/** Switches that follow what the device and the app's build support. */
object SupportFlags {
    /**
     * True when the system draws the app edge to edge (Android 15 and up, for an app that targets
     * it), so the screens pad their content by the system bars themselves.
     */
    val applyWindowInsets: Boolean
        get() = Build.VERSION.SDK_INT >= 35 &&
            AppContextHelper.getApp().applicationInfo.targetSdkVersion >= 35
}

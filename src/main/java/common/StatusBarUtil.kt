package common

import android.app.Activity
import android.graphics.Color
import android.view.View
import java.util.Locale

/**
 * Status bar looks, and the device locale seen when the app followed it last.
 */
object StatusBarUtil {
    var systemLocale: Locale? = null

    @Suppress("DEPRECATION")
    fun setTransparentForWindow(activity: Activity) {
        activity.window.statusBarColor = Color.TRANSPARENT
        activity.window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
    }

    /** Dark icons on the status bar, for light screens. */
    @Suppress("DEPRECATION")
    fun setDarkMode(activity: Activity) {
        val decorView = activity.window.decorView
        decorView.systemUiVisibility = decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }
}

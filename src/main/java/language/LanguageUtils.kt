package language

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import java.util.Locale
import java.util.concurrent.atomic.AtomicInteger

/**
 * The device's and the app's locale, and switching the app's resources between them.
 */
class LanguageUtils private constructor() {
    /** 0 or 1 lets the splash go on to the main screen. */
    val secondaryConfig = AtomicInteger(0)

    companion object {
        private val shared by lazy { LanguageUtils() }

        fun getInstance(): LanguageUtils = shared

        fun getSystemLocale(context: Context): Locale = Resources.getSystem().configuration.locales[0]

        fun getAppLocale(context: Context): Locale = context.resources.configuration.locales[0]

        fun isSameLocale(first: Locale, second: Locale): Boolean =
            first.language == second.language && first.country == second.country

        @Suppress("DEPRECATION")
        fun updateLocale(resources: Resources, locale: Locale) {
            val configuration = resources.configuration
            configuration.setLocale(locale)
            resources.updateConfiguration(configuration, resources.displayMetrics)
        }

        /** Lays the activity's window out again with the new locale's texts and direction. */
        fun refreshLocale(activity: Activity) {
            activity.window.decorView.layoutDirection = activity.resources.configuration.layoutDirection
        }
    }
}

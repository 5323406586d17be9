package logkit

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.LocaleList
import printers.PrinterSet
import java.util.Locale

/** The file logger's state once it is set up, and the locale helpers that the language switch uses. */
object LogKit {
    @JvmField
    var initialized = false

    @JvmField
    var logConfig: LogSettings? = null

    @JvmField
    var printer: PrinterSet? = null

    @JvmField
    var logger = LogDispatcher()

    @JvmStatic
    fun ensureInitialized() {
        check(initialized) { "Do you forget to initialize XLog?" }
    }

    @JvmStatic
    fun isSameLocale(first: Locale?, second: Locale?): Boolean =
        first != null && second != null && first.language == second.language && first.country == second.country

    @JvmStatic
    fun getPrimaryLocale(config: Configuration): Locale? = if (config.locales.isEmpty) null else config.locales.get(0)

    @JvmStatic
    fun getLocale(context: Context): Locale = getPrimaryLocale(context.resources.configuration) ?: Locale.getDefault()

    @JvmStatic
    fun getSystemLocale(context: Context): Locale = getPrimaryLocale(Resources.getSystem().configuration) ?: getLocale(context)

    @JvmStatic
    fun setConfigurationLocale(config: Configuration, locale: Locale?) {
        if (locale == null) return
        config.setLocale(locale)
        config.setLocales(LocaleList(locale))
    }

    @JvmStatic
    fun updateResourcesLocale(resources: Resources, locale: Locale?) {
        val config = Configuration(resources.configuration)
        setConfigurationLocale(config, locale)
        @Suppress("DEPRECATION")
        resources.updateConfiguration(config, resources.displayMetrics)
    }

    /** Makes the context's locale the process default, so formatting follows the chosen language. */
    @JvmStatic
    fun syncDefaultLocale(context: Context) {
        val locale = getLocale(context)
        Locale.setDefault(locale)
        LocaleList.setDefault(LocaleList(locale))
    }
}

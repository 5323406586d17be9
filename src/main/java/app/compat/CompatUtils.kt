package app.compat

import android.content.Context
import android.content.res.Configuration
import kotlin.collections.ScreenHelpers
import logkit.LogKit
import java.io.File
import java.util.Locale
import java.util.concurrent.atomic.AtomicInteger

/** Locale and folder helpers that several screens share. */
object CompatUtils {
    @JvmStatic
    fun getSystemLocale(context: Context): Locale = LogKit.getSystemLocale(context)

    @JvmStatic
    fun isSameLocale(first: Locale?, second: Locale?): Boolean = LogKit.isSameLocale(first, second)

    @JvmStatic
    fun setConfigurationLocale(config: Configuration, locale: Locale?) {
        LogKit.setConfigurationLocale(config, locale)
    }

    /** The folder that the online log writes to, and its upload reads from. */
    @JvmStatic
    fun getOnlineLogPath(context: Context): String = ScreenHelpers.onlineLogDir(context)

    /** The home banner's load state: 1 while a kept banner may stand in for the first request, 2 after. */
    val homeBannerState = AtomicInteger(0)

    @JvmStatic
    fun getSharedInstance(): CompatUtils = this

    /** The device data file that the device feature manager writes, in the app's cache folder. */
    private fun tempFile(context: Context) = File(context.cacheDir, "phone_data_feature.tmp")

    @JvmStatic
    fun appendToTempFile(context: Context, data: String) = tempFile(context).appendText(data)

    @JvmStatic
    fun clearTempFile(context: Context) {
        tempFile(context).delete()
    }
}

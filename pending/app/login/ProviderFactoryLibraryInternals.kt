package app.login

import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteTransactionListener
import android.os.CancellationSignal
import app.config.AppConfig
import app.logging2.AppHelper
import app.store.HttpPrefs
import app.support2.AppContextHolder
import app.support2.AppUtils
import java.lang.reflect.Method
import java.util.concurrent.atomic.AtomicBoolean
import ads.display.AdDisplayHelper
import lazyinit.LazyValue
import sqlite.FilmDetailContinuation

/**
 * The kinds of ProviderFactory that the app never constructs (only kind 0, the mine settings
 * repository, is): the app config, context holder, channel meta data and ad display helper, and
 * androidx.sqlite's reflective look-ups of SQLiteDatabase's thread session and its transaction
 * method. Moved out of ProviderFactory, whole; this file stays out of the build.
 */
object ProviderFactoryLibraryInternals {
    fun invoke(id: Int): Any? {
        return when (id) {
            1 -> {
                val config = AppConfig()
                val baseUrl = AppHelper.getString(HttpPrefs.prefs, "BaseUrl", "")
                config.baseUrl = AppConfig.formatUrl(baseUrl)
                config
            }
            2 -> {
                AppContextHolder.shared
                AppUtils.fromSettings(app.util3.AppHelper.getSettings().application)
            }
            3 -> AppUtils.getMetaData(AppUtils.getCurrentApplication(), "UMENG_CHANNEL")
            4 -> AppContextHolder()
            5 -> {
                try {
                    val method = SQLiteDatabase::class.java.getDeclaredMethod("getThreadSession", *arrayOfNulls(0))
                    method.isAccessible = true
                    method
                } catch (th: Throwable) {
                    null
                }
            }
            6 -> {
                try {
                    val method3 = (FilmDetailContinuation.threadSessionMethod as LazyValue).value as Method?
                    method3?.returnType?.getDeclaredMethod(
                        "beginTransaction",
                        Int::class.javaPrimitiveType,
                        SQLiteTransactionListener::class.java,
                        Int::class.javaPrimitiveType,
                        CancellationSignal::class.java
                    )
                } catch (th2: Throwable) {
                    null
                }
            }
            else -> {
                val helper = AdDisplayHelper()
                AtomicBoolean(false)
                helper
            }
        }
    }
}

package app.login

import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteTransactionListener
import android.os.CancellationSignal
import java.lang.reflect.Method
import lazyinit.LazyValue
import sqlite.FilmDetailContinuation

/**
 * The kinds of ProviderFactory that hold androidx.sqlite's reflective look-ups of SQLiteDatabase's
 * thread session and its transaction method, which the app never constructs. Moved out of
 * ProviderFactory, whole; this file stays out of the build.
 */
object ProviderFactoryLibraryInternals {
    fun invoke(id: Int): Any? {
        return when (id) {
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
            else -> null
        }
    }
}

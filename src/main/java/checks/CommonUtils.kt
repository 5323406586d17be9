package checks

import functions.Function0
import kstd.Lazy
import kstd.LazyThreadSafetyMode

/** Argument checks and lazy values. */
object CommonUtils {
    @JvmStatic
    fun <T> checkNotNull(value: T?, message: String): T = value ?: throw NullPointerException(message)

    @JvmStatic
    fun <T> createLazy(mode: LazyThreadSafetyMode, initializer: Function0<T>): Lazy<T> = lazy(mode, initializer)
}

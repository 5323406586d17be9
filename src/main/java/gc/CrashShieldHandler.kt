package gc

import android.util.Log
import java.util.Collections
import java.util.WeakHashMap

/**
 * Crash shield of the view indexing: an object (or class) whose code threw once is remembered, and
 * callers skip it from then on.
 */
object CrashShieldHandler {
    private val crashed = Collections.newSetFromMap(WeakHashMap<Any, Boolean>())

    /** Whether [o] threw before. */
    @JvmStatic
    fun isObjectCrashing(o: Any): Boolean = synchronized(crashed) { o in crashed }

    /** Remembers that [o] threw [t]. */
    @JvmStatic
    fun handleThrowable(o: Any, t: Throwable) {
        synchronized(crashed) { crashed.add(o) }
        Log.w("CrashShield", "disabled after a failure: $o", t)
    }
}

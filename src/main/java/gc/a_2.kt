package gc

import android.util.Log
import java.util.Collections
import java.util.WeakHashMap

/**
 * Crash shield of the view indexing: an object (or class) whose code threw once is remembered, and
 * callers skip it from then on.
 */
object a_2 {
    private val crashed = Collections.newSetFromMap(WeakHashMap<Any, Boolean>())

    /** Whether [o] threw before. */
    @JvmStatic
    fun b(o: Any): Boolean = synchronized(crashed) { o in crashed }

    /** Remembers that [o] threw [t]. */
    @JvmStatic
    fun a(o: Any, t: Throwable) {
        synchronized(crashed) { crashed.add(o) }
        Log.w("CrashShield", "disabled after a failure: $o", t)
    }
}

/*
 * Finds Throwable's public addSuppressed(Throwable) method once, when the object is first
 * initialised, and keeps it in a static field so callers can invoke it reflectively.
 */
package util.throwable

import java.lang.reflect.Method

/**
 * Looks up Throwable's addSuppressed(Throwable) method by reflection.
 */
object SuppressedAccess {
    /**
     * This is null when no public addSuppressed takes exactly one Throwable, so callers must check
     * it before invoking.
     */
    @JvmField
    val addSuppressedMethod: Method?

    init {
        val methods=Throwable::class.java.methods
        var method: Method? = null
        for (behavior in methods) {
            if ("addSuppressed" == behavior.name) {
                val parameterTypes = behavior.parameterTypes
                // Overloads with any other parameter count are skipped, and the first exact match
                // ends the search.
                if (parameterTypes.size != 1) {
                    continue
                }
                if (parameterTypes[0] == Throwable::class.java) {
                    method = behavior
                    break
                }
            }
        }
        addSuppressedMethod=method
        // Scans for getSuppressed; the result is not kept.
        for (behavior in methods) {
            if ("getSuppressed" == behavior.name) {
                break
            }
        }
    }
}

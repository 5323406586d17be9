/*
 * Holds a process-wide initialized flag that markInitialized sets to true. Setting is skipped
 * while CrashGuard guards this class, and any Throwable is reported to CrashGuard rather than
 * rethrown.
 */
package app.threading

import app.crash.CrashGuard
import java.util.concurrent.atomic.AtomicBoolean
import lazyinit.LazyFactory

abstract class StateFlags {
    companion object {
        private val backgroundExecutor by LazyFactory.create(ThreadPoolFactory)

        @JvmField
        val initialized = AtomicBoolean(false)

        @JvmStatic
        fun markInitialized() {
            if (CrashGuard.isGuarded(StateFlags::class.java)) return

            try {
                initialized.set(true)
            } catch (throwable: Throwable) {
                CrashGuard.reportCrash(StateFlags::class.java, throwable)
            }
        }
    }
}

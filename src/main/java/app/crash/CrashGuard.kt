/*
 * Records each object passed to reportCrash in a weak set that isGuarded then checks. When the
 * Facebook SDK's automatic app-event logging is on, it also hands the throwable to the SDK's
 * exception analyzer and saves it as CrashShield instrument data. Nothing is recorded while
 * enabled is false.
 */
package app.crash

import java.util.Collections
import java.util.WeakHashMap
import com.facebook.FacebookSdk
import com.facebook.internal.instrument.ExceptionAnalyzer
import com.facebook.internal.instrument.InstrumentData

object CrashGuard {
    @JvmField
    var enabled: Boolean = false

    @JvmField
    val guardedObjects: MutableSet<Any?> = Collections.newSetFromMap<Any?>(WeakHashMap<Any?, Boolean?>())

    @JvmStatic
    fun reportCrash(o: Any, e: Throwable?) {
        if (!enabled) return

        guardedObjects.add(o)
        // makes sure the SDK's settings are initialised before the check
        FacebookSdk.isInitialized()
        if (FacebookSdk.getAutoLogAppEventsEnabled()) {
            ExceptionAnalyzer.execute(e)
            InstrumentData.Builder.build(e, InstrumentData.Type.CrashShield).save()
        }
    }

    @JvmStatic
    fun isGuarded(o: Any): Boolean {
        return guardedObjects.contains(o)
    }
}

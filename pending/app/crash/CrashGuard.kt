package app.crash

import java.util.Collections
import java.util.WeakHashMap
import org.slf4j.helpers.g_2
import report.ErrorReport
import reporttag.ReportTag
import settings.AppSettings
import settings.CrashSettings

object CrashGuard {
    @JvmField
    var enabled: Boolean = false

    @JvmField
    val guardedObjects: MutableSet<Any?> = Collections.newSetFromMap<Any?>(WeakHashMap<Any?, Boolean?>())

    @JvmStatic
    fun reportCrash(o: Any, e: Throwable?) {
        if (!enabled) return

        // Recorded before the settings check, so isGuarded still returns true when reporting is
        // off. The weak keys let the object be garbage collected.
        guardedObjects.add(o)
        // makes sure AppSettings is initialised before the check
        AppSettings
        if (CrashSettings.isReportEnabled()) {
            g_2.l(e)
            ErrorReport.of(e, ReportTag.CrashShield).send()
        }
    }

    @JvmStatic
    fun isGuarded(o: Any): Boolean {
        return guardedObjects.contains(o)
    }
}

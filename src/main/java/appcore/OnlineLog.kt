package appcore

import com.google.firebase.crashlytics.FirebaseCrashlytics
import logkit.LogDispatcher
import java.util.concurrent.atomic.AtomicBoolean

/** The logger whose lines are uploaded, once it is built, and how its write failures are reported. */
object OnlineLog {
    @JvmField
    var logger: LogDispatcher? = null

    @JvmField
    var crashReporter: FirebaseCrashlytics? = null

    @JvmField
    val writeFailureReported = AtomicBoolean(false)
}

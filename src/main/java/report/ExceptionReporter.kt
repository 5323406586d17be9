package report

import com.google.firebase.crashlytics.FirebaseCrashlytics

/** Sends an exception that was caught and survived to the crash reports. */
object ExceptionReporter {
    @JvmStatic
    fun report(e: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(e)
    }
}

package crash.handler

// Outside libraries' internals, whole: the Facebook SDK's uncaught-exception handler, which reports
// crashes whose stack holds the SDK's frames. No app code constructs it. This file stays out of the
// build.

import frames.StackFrames

import instrument.ReportType

import org.slf4j.helpers.IntentHelpers

import support.ReportFactory

class CrashReportHandler(@JvmField val delegate: Thread.UncaughtExceptionHandler?) : Thread.UncaughtExceptionHandler {

    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        var e: Throwable? = throwable
        var last: Throwable? = null
        // Walk the cause chain and report once if any frame belongs to the SDK
        loop@ while (e != null && last !== e) {
            val es = e!!.stackTrace
            for (element in es) if (StackFrames.isSdkFrame(element)) {
                // Reports the outermost throwable, not the cause whose frame matched.
                IntentHelpers.l(throwable)
                ReportFactory.create(throwable, ReportType.CrashReport).persist()
                break@loop
            }
            last = e
            e = e!!.cause
        }
        // Always forwarded to the previous handler, whether or not a report was written.
        delegate?.uncaughtException(thread, throwable)
    }

    companion object {

        @JvmField
        var defaultInstance: CrashReportHandler? = null
    }
}

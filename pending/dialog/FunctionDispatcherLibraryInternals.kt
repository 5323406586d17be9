package dialog

import app.sync.LocalReportStore
import report.ReportSession

/**
 * The library kind moved out of [FunctionDispatcher]: kind 18 and the constructor that makes it,
 * which complete a coroutine library's report store (app.sync, kotlinx.coroutines' own code). No
 * app code constructs it; the file stays out of the build.
 */
object FunctionDispatcherLibraryInternals {
    /**
     * The second argument is ignored; this form always selects kind 18.
     */
    constructor(target: LocalReportStore,
        unused: ReportSession) : this(target, 18)

    fun invoke(p1: Any?): Any? {
        when (kind) {
            // Completes the store with a null result.
            18 -> { (target as LocalReportStore).complete(null); return Unit }
        }
        return Unit
    }
}

package dialog

import app.sync.LocalReportStore
import report.ReportSession

// One function object for many call sites; kind selects the captured target and the work done.
class FunctionDispatcher(    private val target: Any,

    private val kind: Int
) : (Any?) -> Any? {
    /**
     * The second argument is ignored; this form always selects kind 18.
     */
    constructor(target: LocalReportStore,
        unused: ReportSession) : this(target, 18)


    /**
     * Each kind expects its own target and argument types; a mismatched pair throws
     * ClassCastException.
     */
    override operator fun invoke(

        p1: Any?
    ): Any? {
        when (kind) {
            // Completes the store with a null result.
            18 -> { (target as LocalReportStore).complete(null); return Unit }
            17 -> { (target as ArrayList<String>).add((p1 as String)); return Unit }
            0 -> { (target as SingleButtonDialogFragment).dismiss(); return Unit }
        }
        return Unit
    }
}

package app.dispatch4

/**
 * The report state of a cold start (ColdStartReporter.state): whether its report was sent, and
 * whether the start finished, which leaves no timeout to report.
 */
class IndexedTask(@JvmField val index: Int) {
    @JvmField
    var reported = false

    @JvmField
    var finished = false
}

/*
 * Runs on the main thread to close an async step, turning its recorded start mark into a
 * StartupStep in the current session.
 */
package app.startup2

internal class EndStepAction(
    private val endedAtMs: Long,
    private val name: String,
    private val success: Boolean,
) : () -> Unit {
    override fun invoke() {
        val session = StartupTracker.holder.session ?: return
        // A name is recorded only once, so a later end for it is ignored.
        if (session.steps.containsKey(name)) {
            return
        }
        // An end with no start mark is dropped. For example, a start at 1000 and an end at 1250
        // give 250 ms, and an end before its start gives 0.
        val startedAtMs = session.asyncStartedAtMs.remove(name) ?: return
        session.steps[name] = StartupStep(
            name = name,
            durationMs = (endedAtMs - startedAtMs).coerceAtLeast(0L),
            success = success,
        )
    }
}

/*
 * Records the start time of an async step in the current session. The first mark for a name wins,
 * and later ones are ignored.
 */
package app.startup2

internal class StartMarkAction(
    private val name: String,
    private val timestampMs: Long,
) : () -> Unit {
    override fun invoke() {
        val session = StartupTracker.holder.session ?: return
        if (!session.asyncStartedAtMs.containsKey(name)) {
            session.asyncStartedAtMs[name] = timestampMs
        }
    }
}

/*
 * Passes a finished span to the holder on the main thread, with whether its block returned without
 * throwing.
 */
package app.startup2

import kotlin.jvm.internal.Ref

internal class RecordSpanAction(
    private val name: String,
    private val startMs: Long,
    private val endMs: Long,
    private val succeeded: Ref.BooleanRef,
) : () -> Unit {
    override fun invoke() {
        StartupTracker.holder.addSpan(succeeded.element, name, startMs, endMs)
    }
}

package app.timing

import app.startup2.StartupStep

/** Durations of the cold start's recorded steps, as the start-up report sends them. */
object StageDurations {
    /** The step's duration in milliseconds, or -1 when no step of that name was recorded. */
    @JvmStatic
    fun durationOf(steps: Map<String, StartupStep>, name: String): Long = steps[name]?.durationMs ?: -1L
}

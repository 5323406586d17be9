package app.startup2

/**
 * Duration of a named async step, measured between [StartupTracker.startStep]
 * and [StartupTracker.endStep].
 */
data class StartupStep(
    val name: String,
    val durationMs: Long,
    val success: Boolean,
)

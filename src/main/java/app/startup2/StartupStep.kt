package app.startup2

/**
 * Duration of a named async step, measured between [StartupTracker.startStep]
 * and [StartupTracker.endStep].
 */
data class StartupStep(
    @JvmField
    val name: String,
    @JvmField
    val durationMs: Long,
    @JvmField
    val success: Boolean,
)

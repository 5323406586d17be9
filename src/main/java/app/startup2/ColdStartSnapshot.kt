package app.startup2

/**
 * Values are milliseconds. The derived durations are null when their inputs are missing and are
 * never negative. steps is a copied list.
 */
data class ColdStartSnapshot(
    val coldStartId: String,
    val applicationTotalMs: Long?,
    val mainFirstFrameMs: Long?,
    val mainFullyDrawnMs: Long?,
    val splashAdShown: Boolean,
    val splashAdSkipped: Boolean,
    val backgroundedBeforeMain: Boolean,
    val backgroundAtMs: Long?,
    /** Observed background time, including a session still in background at snapshot time. */
    val backgroundDurationMs: Long,
    /** Estimated cold start duration after removing observed background time. */
    val effectiveMainFullyDrawnMs: Long?,
    val returnedToForeground: Boolean,
    val steps: List<StartupStep>,
    /** Time between the end of Application startup and the creation of the first Activity. */
    val applicationToFirstActivityMs: Long?,
)

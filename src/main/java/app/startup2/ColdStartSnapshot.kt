package app.startup2

/**
 * Values are milliseconds. The derived durations are null when their inputs are missing and are
 * never negative. steps is a copied list.
 */
data class ColdStartSnapshot(
    @JvmField
    val coldStartId: String,
    @JvmField
    val applicationTotalMs: Long?,
    @JvmField
    val mainFirstFrameMs: Long?,
    @JvmField
    val mainFullyDrawnMs: Long?,
    @JvmField
    val splashAdShown: Boolean,
    @JvmField
    val splashAdSkipped: Boolean,
    @JvmField
    val backgroundedBeforeMain: Boolean,
    @JvmField
    val backgroundAtMs: Long?,
    /** Observed background time, including a session still in background at snapshot time. */
    @JvmField
    val backgroundDurationMs: Long,
    /** Estimated cold start duration after removing observed background time. */
    @JvmField
    val effectiveMainFullyDrawnMs: Long?,
    @JvmField
    val returnedToForeground: Boolean,
    @JvmField
    val steps: List<StartupStep>,
    /** Time between the end of Application startup and the creation of the first Activity. */
    @JvmField
    val applicationToFirstActivityMs: Long?,
)

package app.startup2

/**
 * steps keeps insertion order, which is the order steps completed. mainFullyDrawnMs is treated as
 * an offset from startedAtMs.
 */
internal data class Session(
    val id: String,
    val startedAtMs: Long,
    val steps: LinkedHashMap<String, StartupStep> = LinkedHashMap(),
    val asyncStartedAtMs: MutableMap<String, Long> = LinkedHashMap(),
    var applicationTotalMs: Long? = null,
    var firstActivityCreatedAtMs: Long? = null,
    var mainFirstFrameMs: Long? = null,
    var mainFullyDrawnMs: Long? = null,
    var splashAdShown: Boolean = false,
    var splashAdSkipped: Boolean = false,
    var backgroundedBeforeMain: Boolean = false,
    var backgroundAtMs: Long? = null,
    var backgroundDurationMs: Long = 0L,
    var backgroundStartedAtMs: Long? = null,
    var returnedToForeground: Boolean = false,
)

/*
 * Holds the mutable state of one cold start, which the tracker's actions change on the main
 * thread. applicationTotalMs and mainFullyDrawnMs are offsets from startedAtMs.
 * firstActivityCreatedAtMs and backgroundStartedAtMs are raw clock readings. asyncStartedAtMs
 * keeps each open step until EndStepAction moves it into steps, whose insertion order becomes the
 * snapshot order.
 */
package app.startup2

data class StartupSession @JvmOverloads constructor(
    @JvmField val id: String,
    @JvmField val startedAtMs: Long,
    @JvmField val steps: LinkedHashMap<String, StartupStep> = LinkedHashMap(),
    @JvmField val asyncStartedAtMs: MutableMap<String, Long> = LinkedHashMap(),
    @JvmField var applicationTotalMs: Long? = null,
    @JvmField var firstActivityCreatedAtMs: Long? = null,
    @JvmField var mainFirstFrameMs: Long? = null,
    @JvmField var mainFullyDrawnMs: Long? = null,
    @JvmField var splashAdShown: Boolean = false,
    @JvmField var splashAdSkipped: Boolean = false,
    @JvmField var backgroundedBeforeMain: Boolean = false,
    @JvmField var backgroundAtMs: Long? = null,
    @JvmField var backgroundDurationMs: Long = 0L,
    @JvmField var backgroundStartedAtMs: Long? = null,
    @JvmField var returnedToForeground: Boolean = false,
    /** How the cold start ended ("timeout"...) once it is reported; null before. */
    @JvmField var result: String? = null,
)

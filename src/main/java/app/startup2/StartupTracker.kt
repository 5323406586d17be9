/*
 * Collects cold start marks from any thread and applies them to the holder's session on the main
 * thread, where readColdStartSnapshot also reads it. Each mark reads the clock on the calling
 * thread before posting, so the delay in the queue does not shift the recorded time. Steps are
 * paired by name through StartMarkAction and EndStepAction. The snapshot turns the live session
 * into an immutable ColdStartSnapshot, with the observed background time removed.
 */
package app.startup2

import android.os.Handler
import android.os.Looper
import kotlin.jvm.internal.Ref
import startup.StartupHolder

object StartupTracker {
    /**
     * The handler is bound to the main looper, so posted actions run on the same thread that reads
     * the snapshot.
     */
    private val handler by lazy { Handler(Looper.getMainLooper()) }
    private val clock: () -> Long = ElapsedRealtimeClock

    @JvmField
    val holder = StartupHolder(5)

    fun reset() {
        runOnMain { holder.reset() }
    }

    fun recordRange(start: Long, end: Long) {
        runOnMain(ProcessAttachAction(start, end))
    }

    fun markStartup(time: Long) {
        runOnMain(SessionAction(time, 0))
    }

    fun markFirstActivityCreated() {
        val now = clock()
        runOnMain(SessionAction(now, 1))
    }

    /**
     * Records how long the application took from process start to the end of its onCreate.
     */
    fun markApplicationCreated() {
        val now = clock()
        runOnMain {
            // With no session the mark is dropped. For example, startedAtMs 1000 and now 1800 give
            // applicationTotalMs 800.
            holder.session?.let { it.applicationTotalMs = now - it.startedAtMs }
        }
    }

    fun markBackgrounded() {
        runOnMain { holder.markBackgrounded() }
    }

    fun markForegrounded() {
        runOnMain { holder.markForegrounded() }
    }

    fun markMainFirstFrame() {
        val now = clock()
        runOnMain(SessionAction(now, 1))
    }

    fun markMainFullyDrawn() {
        val now = clock()
        runOnMain(SessionAction(now, 2))
    }

    fun startStep(name: String) {
        val now = clock()
        runOnMain(StartMarkAction(name, now))
    }

    fun endStep(name: String, success: Boolean) {
        val now = clock()
        runOnMain(EndStepAction(now, name, success))
    }

    /** Ends the step [name] as [endStep] does, for the Java callers that mark a step done. */
    @JvmStatic
    fun mark(name: String, success: Boolean) = endStep(name, success)

    /** Applies a startup mark such as the splash banner's show on the main thread. */
    fun track(event: () -> Unit) {
        runOnMain(event)
    }

    fun recordSpan(name: String, block: () -> Unit) {
        val startMs = clock()
        // The result is held in a Ref so the action built in finally sees it. It stays false if
        // block throws, and the exception still propagates after the span is posted.
        val succeeded = Ref.BooleanRef()
        try {
            block()
            succeeded.element = true
        } finally {
            val endMs = clock()
            runOnMain(RecordSpanAction(name, startMs, endMs, succeeded))
        }
    }

    fun readColdStartSnapshot(): ColdStartSnapshot? {
        // Reading from another thread would race with posted actions, so this throws
        // IllegalStateException.
        check(Looper.myLooper() == Looper.getMainLooper()) {
            "Cold start snapshot must be read on the main thread"
        }
        val session = holder.session ?: return null
        // Background time is only counted up to the moment the main screen was fully drawn.
        val endMs = minOf(
            holder.clock(),
            session.mainFullyDrawnMs?.plus(session.startedAtMs) ?: Long.MAX_VALUE,
        )
        val backgroundStartedAtMs = session.backgroundStartedAtMs
        // This counts an open background period up to endMs. For example, start 1000, fully drawn
        // at offset 2000, backgrounded since 2500 and clock 4000 give endMs 3000 and 500 ms.
        val currentBackgroundMs = if (backgroundStartedAtMs != null) {
            (endMs - backgroundStartedAtMs).coerceAtLeast(0L)
        } else {
            0L
        }
        val totalBackgroundMs = session.backgroundDurationMs + currentBackgroundMs
        val applicationTotalMs = session.applicationTotalMs
        // This is the gap between the end of onCreate and the first Activity. With startedAtMs
        // 1000, applicationTotalMs 800 and the Activity at 2100 it is 300, and it is null unless
        // both marks exist.
        val applicationToFirstActivityMs = if (applicationTotalMs != null) {
            session.firstActivityCreatedAtMs?.let { firstActivityCreatedAtMs ->
                (firstActivityCreatedAtMs - session.startedAtMs - applicationTotalMs).coerceAtLeast(0L)
            }
        } else {
            null
        }
        // effectiveMainFullyDrawnMs subtracts all counted background time, clamped at 0. Steps are
        // copied out so later changes to the session do not show in the snapshot.
        return ColdStartSnapshot(
            coldStartId = session.id,
            applicationTotalMs = session.applicationTotalMs,
            mainFirstFrameMs = session.mainFirstFrameMs,
            mainFullyDrawnMs = session.mainFullyDrawnMs,
            splashAdShown = session.splashAdShown,
            splashAdSkipped = session.splashAdSkipped,
            backgroundedBeforeMain = session.backgroundedBeforeMain,
            backgroundAtMs = session.backgroundAtMs,
            backgroundDurationMs = totalBackgroundMs,
            effectiveMainFullyDrawnMs = session.mainFullyDrawnMs?.minus(totalBackgroundMs)?.coerceAtLeast(0L),
            returnedToForeground = session.returnedToForeground,
            steps = session.steps.values.toList(),
            applicationToFirstActivityMs = applicationToFirstActivityMs,
        )
    }

    @JvmStatic
    fun runOnMain(action: () -> Unit) {
        // On the main thread the action runs inline and takes effect at once. Other threads post
        // it, and posts from one thread run in the order they were made.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action()
        } else {
            handler.post { action() }
        }
    }
}

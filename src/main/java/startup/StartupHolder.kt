package startup

import app.startup2.ElapsedRealtimeClock
import app.startup2.SessionAction
import app.startup2.StartupSession
import app.startup2.StartupStep
import java.util.UUID

/**
 * The cold start being measured: its session, opened by the first mark, and the steps recorded in
 * it. Times come from the same clock as the tracker's.
 */
class StartupHolder(val capacity: Int) {
    @JvmField
    var session: StartupSession? = null

    @JvmField
    val idProvider: () -> String = { UUID.randomUUID().toString() }

    fun clock(): Long = ElapsedRealtimeClock()

    fun reset() {
        session = null
    }

    fun markBackgrounded() {
        SessionAction(clock(), 3).invoke()
    }

    fun markForegrounded() {
        SessionAction(clock(), 2).invoke()
    }

    /** Records a finished step of the current session; one without a session is dropped. */
    fun recordRange(success: Boolean, name: String, startMs: Long, endMs: Long) {
        session?.steps?.put(name, StartupStep(name, (endMs - startMs).coerceAtLeast(0L), success))
    }

    fun addSpan(success: Boolean, name: String, startMs: Long, endMs: Long) {
        recordRange(success, name, startMs, endMs)
    }

    companion object {
        /** The time as an offset from the session's start. */
        @JvmStatic
        fun timestampOf(session: StartupSession, timeMs: Long): Long = timeMs - session.startedAtMs
    }
}

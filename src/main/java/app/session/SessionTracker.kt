package app.session

import app.startup2.StartupSession
import app.startup2.StartupTracker

/** The cold start that the start-up tracker is measuring. Read it on the main thread. */
object SessionTracker {
    /** The current session, or null before the first mark and after a reset. */
    @JvmStatic
    fun currentSession(): StartupSession? = StartupTracker.holder.session
}

/*
 * Runs one of two jobs, fixed by the constructor used. Kind 0 submits a yh_2 built from the host
 * fragment, tag and time to host.errorLiveData.worker. Kind 1 updates the shared SessionTracker
 * session for an event at timestampMs by starting a session, rolling it over or counting a gap,
 * then stamps the current session with that time and persists it.
 */
package app.session

// Outside libraries' internals, whole: the Facebook SDK's app-event session tracking (session
// start, timeout and roll-over) and an ad SDK's worker step. No app code constructs it. This file
// stays out of the build.

import android.content.Context
import app.config.AppConfig
import app.core.SessionInfo
import app.core.SessionLogger
import app.core.SessionTracker
import app.settings.AppSettingsManager
import com.ironsource.yh_2

class SessionTimerTask : Runnable {
    @JvmField
    val kind: Int
    @JvmField
    val source: Any
    @JvmField
    val timestampMs: Long
    @JvmField
    val tag: String

    /**
     * Kind 0 stores a HostFragment in source, and run() casts it back, so source and kind must
     * always be set together.
     */
    constructor(hostFragment: HostFragment, timestampMs: Long, tag: String) {
        this.kind = 0
        this.source = hostFragment
        this.timestampMs = timestampMs
        this.tag = tag
    }

    constructor(context: Context, tag: String, timestampMs: Long) {
        this.kind = 1
        this.timestampMs = timestampMs
        this.tag = tag
        this.source = context
    }

    override fun run() {
        when (kind) {
            0 -> {
                val host = source as HostFragment
                val now = timestampMs
                val t = tag
                host.errorLiveData.worker.submit(yh_2(1, host, t, now))
            }
            else -> {
                val now = timestampMs
                val t = tag
                val ctx = source as Context
                val prevRef = SessionTracker.currentSession
                val prevTs = prevRef?.lastEventTime
                // A session whose lastEventTime is null skips both branches below and only gets
                // its time stamped at the end.
                if (SessionTracker.currentSession == null) {
                    SessionTracker.currentSession = SessionInfo(now, null)
                    SessionLogger.logStart(ctx, t, SessionTracker.launchSource)
                } else if (prevTs != null) {
                    val gap = now - prevTs
                    val cfgI = SessionTracker.logTag
                    val cfg = AppSettingsManager.getSettings(AppConfig.getAppId())
                    // Session timeout is configured in seconds, 60 when no settings are available
                    val limit = (cfg?.sessionTimeoutSeconds ?: 60) * 1000
                    // With no settings the limit is 60 * 1000 = 60000 ms, so a gap of 65000 rolls
                    // the session over, 5000 raises gapCount and 800 only updates the stamp.
                    if (gap > limit) {
                        // logEnd needs the old session, so the reassignment must come after it.
                        SessionLogger.logEnd(t, SessionTracker.currentSession, SessionTracker.launchSource)
                        SessionLogger.logStart(ctx, t, SessionTracker.launchSource)
                        SessionTracker.currentSession = SessionInfo(now, null)
                    } else if (gap > 1000L) {
                        SessionTracker.currentSession?.let { it.gapCount += 1 }
                    }
                }
                SessionTracker.currentSession?.lastEventTime = now
                SessionTracker.currentSession?.persist()
            }
        }
    }
}

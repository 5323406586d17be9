package com.nornelix.daqiandy.widgets.ads

import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.SessionManagerListener
import com.nornelix.daqiandy.widgets.player.NormalPlayer

/**
 * Follows the player's cast session: once a session starts or resumes, the current film is loaded
 * on the cast device from the local position; when it ends, the player drops the session.
 */
class CastSessionManagerListener(private val player: NormalPlayer) : SessionManagerListener<CastSession> {

    private fun onConnected(session: CastSession) {
        player.mCastSession = session
        player.loadRemoteMedia(player.getCurrentPositionWhenPlaying().toInt(), true)
    }

    private fun onDisconnected() {
        player.mCastSession = null
    }

    override fun onSessionStarting(session: CastSession) {}

    override fun onSessionStarted(session: CastSession, sessionId: String) = onConnected(session)

    override fun onSessionStartFailed(session: CastSession, error: Int) = onDisconnected()

    override fun onSessionEnding(session: CastSession) {}

    override fun onSessionEnded(session: CastSession, error: Int) = onDisconnected()

    override fun onSessionResuming(session: CastSession, sessionId: String) {}

    override fun onSessionResumed(session: CastSession, wasSuspended: Boolean) = onConnected(session)

    override fun onSessionResumeFailed(session: CastSession, error: Int) = onDisconnected()

    override fun onSessionSuspended(session: CastSession, reason: Int) {}
}

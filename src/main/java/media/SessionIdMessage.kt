package media

import androidx.media3.exoplayer.PlayerImplState

/** Tells the dispatcher's listener of a new audio session id, on the thread it is posted to. */
class SessionIdMessage(
    @JvmField val dispatcher: PlayerImplState.Dispatcher,
    @JvmField val sessionId: Int,
    @JvmField val kind: Int
) : Runnable {
    override fun run() {
        dispatcher.listener?.accept(sessionId)
    }
}

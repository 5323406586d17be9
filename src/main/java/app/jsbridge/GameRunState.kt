package app.jsbridge

import okhttp3.Call

/** Whether a game page is running, and its package download in flight (cancelled when it closes). */
object GameRunState {
    @JvmField
    var running = false

    @JvmField
    var activeCall: Call? = null
}

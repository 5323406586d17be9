package app.events

import android.util.Log

/** Writes an event line to the log. */
object EventLogger {
    @JvmStatic
    fun log(message: String) {
        Log.i("EventLogger", message)
    }
}

package com.nornelix.daqiandy.ui.filmdetail

/** Invokes the callback with true. */
internal class NotifyTrueCallbackSuspend(private val callback: (Boolean) -> Unit) {
    /**
     * Always reports true; the callback never receives false from this class.
     */
    fun run() {
        callback(true)
    }
}

package app.dispatch

import android.os.Bundle
import com.nornelix.daqiandy.log.LogEventManager

/** Hands an analytics event on to the app's own event log. */
object ClickActionWrapper {
    /** Logs the bundle's values under the event's name, as the analytics event carries them. */
    @JvmStatic
    fun handlePageClickEvent(bundle: Bundle, manager: LogEventManager, name: String) {
        manager.logEvents(name, bundle)
    }
}

package app.ads.events

import android.os.Bundle

/** Hears an analytics event as it is logged: its origin, its name and its parameters. */
interface AnalyticsEventCallback {
    fun onAnalyticsEvent(origin: String?, name: String?, params: Bundle?)
}

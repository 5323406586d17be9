/*
 * Supplies the tracker's timestamps from the elapsed-realtime clock, which keeps counting during
 * deep sleep.
 */
package app.startup2

import android.os.SystemClock

internal object ElapsedRealtimeClock : () -> Long {
    override fun invoke(): Long = SystemClock.elapsedRealtime()
}

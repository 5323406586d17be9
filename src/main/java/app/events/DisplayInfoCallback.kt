package app.events

import android.telephony.TelephonyCallback
import android.telephony.TelephonyDisplayInfo

/**
 * Reads the display network type of a 4G connection: the NR overrides (3, 4, 5) report 5G
 * non-standalone (10), the others 4G (5).
 */
class DisplayInfoCallback(private val monitor: DetailStateHolder) :
    TelephonyCallback(), TelephonyCallback.DisplayInfoListener {
    override fun onDisplayInfoChanged(telephonyDisplayInfo: TelephonyDisplayInfo) {
        val override = telephonyDisplayInfo.overrideNetworkType
        monitor.updateNetworkType(if (override == 3 || override == 4 || override == 5) 10 else 5)
    }
}

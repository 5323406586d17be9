@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.dispatch

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Build
import android.telephony.TelephonyManager
import com.nornelix.daqiandy.room.entity.BluetoothTransEntity
import java.util.concurrent.Executor
import app.adapter.TransferAdapter
import app.callback.VoidCallback
import app.events.DisplayInfoCallback
import app.events.SystemEventReceiver as NetworkChangeReceiver
import app.events.DetailStateHolder as NetworkStateMonitor

/** Runs one of several small tasks, chosen by [opcode], on [target] and [argument]. */
class DispatchRunnable(
    val target: Any?,
    val argument: Any?,
    val opcode: Int
) : Runnable {

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        // Each branch casts target and argument to the types it expects. Pairing an opcode with
        // the wrong objects throws ClassCastException when the task runs.
        when (opcode) {
            7 -> {
                val results = target as TransferAdapter
                val offsets = argument as VoidCallback?
                val key = results.selectedKey
                val entities = results.data as List<BluetoothTransEntity>
                // Selects by key when one is set, otherwise keeps the entry already marked as selected
                val index = if (key != null && !key.isBlank()) {
                    entities.indexOfFirst { results.buildFilmKey(it.filmEntity) == key }
                } else {
                    entities.indexOfFirst { it.selectState }
                }
                // When no entry matches the key or is marked selected, the selection is reset.
                if (index == -1) {
                    results.clearSelection()
                } else {
                    // The key is re-read from the chosen entry, so a selection found through
                    // selectState also records its key.
                    results.selectedKey = results.buildFilmKey((results.data[index] as BluetoothTransEntity).filmEntity)
                    results.selectedIndex = index
                    // After this loop exactly one entry, the one at index, has selectState set.
                    results.data.forEachIndexed { position, item ->
                        (item as BluetoothTransEntity).selectState = position == index
                    }
                    // The payload 0 requests a partial rebind across the whole list rather than a
                    // full rebind.
                    results.notifyItemRangeChanged(0, results.itemCount, 0)
                }
                // The callback runs on both the reset path and the select path, and is skipped
                // when null.
                offsets?.invoke()
            }
            22 -> {
                val networkObserver = target as NetworkChangeReceiver
                val context2 = (argument as android.content.Context)
                val monitor = networkObserver.owner as NetworkStateMonitor
                val networkType = getSystemService(context2)
                // On 5-coded networks from API 31 the display info callback reports the final type
                if (Build.VERSION.SDK_INT >= 31 && networkType == 5) {
                    try {
                        val telephonyManager = context2.getSystemService("phone") as TelephonyManager
                        val callback = DisplayInfoCallback(monitor)
                        telephonyManager.registerTelephonyCallback(monitor.executor as Executor, callback)
                        telephonyManager.unregisterTelephonyCallback(callback)
                    } catch (e: RuntimeException) {
                        monitor.updateNetworkType(5)
                    }
                } else {
                    monitor.updateNetworkType(networkType)
                }
            }
        }
    }

    /** Maps the active network to a network type code; 0 when it cannot be determined. */
    @Suppress("DEPRECATION")
    private fun getSystemService(viewport: android.content.Context?): Int {
        // A null context, or a context without a connectivity service, yields 0.
        val cm = viewport?.getSystemService("connectivity") as android.net.ConnectivityManager? ?: return 0
        val activeNetwork: NetworkInfo? = try {
            cm.activeNetworkInfo
        } catch (e: SecurityException) {
            // If reading the active network is not permitted, the result is 0.
            return 0
        }
        // No active network, or one that is not connected, yields 1.
        if (activeNetwork == null || !activeNetwork.isConnected()) {
            return 1
        }
        return when (activeNetwork.type) {
            ConnectivityManager.TYPE_WIFI -> 2
            ConnectivityManager.TYPE_MOBILE,
            ConnectivityManager.TYPE_MOBILE_DUN,
            ConnectivityManager.TYPE_MOBILE_HIPRI -> when (activeNetwork.subtype) {
                android.telephony.TelephonyManager.NETWORK_TYPE_GPRS,
                android.telephony.TelephonyManager.NETWORK_TYPE_EDGE -> 3
                android.telephony.TelephonyManager.NETWORK_TYPE_UMTS,
                android.telephony.TelephonyManager.NETWORK_TYPE_CDMA,
                android.telephony.TelephonyManager.NETWORK_TYPE_EVDO_0,
                android.telephony.TelephonyManager.NETWORK_TYPE_EVDO_A,
                android.telephony.TelephonyManager.NETWORK_TYPE_1xRTT,
                android.telephony.TelephonyManager.NETWORK_TYPE_HSDPA,
                android.telephony.TelephonyManager.NETWORK_TYPE_HSUPA,
                android.telephony.TelephonyManager.NETWORK_TYPE_HSPA,
                android.telephony.TelephonyManager.NETWORK_TYPE_IDEN,
                android.telephony.TelephonyManager.NETWORK_TYPE_EVDO_B,
                android.telephony.TelephonyManager.NETWORK_TYPE_EHRPD,
                android.telephony.TelephonyManager.NETWORK_TYPE_HSPAP,
                android.telephony.TelephonyManager.NETWORK_TYPE_TD_SCDMA -> 4
                android.telephony.TelephonyManager.NETWORK_TYPE_LTE -> 5
                // IWLAN shares code 2 with Wi-Fi.
                android.telephony.TelephonyManager.NETWORK_TYPE_IWLAN -> 2
                // Subtype 20 maps to 9 only from API 29. On earlier versions it yields 0.
                20 -> if (Build.VERSION.SDK_INT >= 29) 9 else 0
                else -> 6
            }
            ConnectivityManager.TYPE_WIMAX -> 5
            ConnectivityManager.TYPE_ETHERNET -> 7
            else -> 8
        }
    }
}

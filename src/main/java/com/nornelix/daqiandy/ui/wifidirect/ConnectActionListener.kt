/*
 * Receives the outcome of one connect request to a Wi-Fi Direct peer. Success schedules a
 * connection poll for this attempt's token. Failure clears the activity's connection state and
 * then either retries or gives up with a toast.
 */
package com.nornelix.daqiandy.ui.wifidirect

import android.net.wifi.p2p.WifiP2pDevice
import android.net.wifi.p2p.WifiP2pManager
import com.nornelix.daqiandy.utils.CommonUtils
import com.hugewaves.vidiwave.R

internal class ConnectActionListener(
    private val activity: WifiDirectScanActivity,
    private val device: WifiP2pDevice,
    private val connectionToken: Int,
    private val retryCount: Int,
) : WifiP2pManager.ActionListener {
    override fun onSuccess() {
        WifiDirectScanActivity.logScan("connectDevice success address:${device.deviceAddress}")
        activity.scheduleConnectionPoll(1, connectionToken, device.deviceAddress)
    }

    override fun onFailure(reason: Int) {
        activity.connecting = false
        activity.connectionEstablished = false
        activity.connectionAddress = null
        WifiDirectScanActivity.logScan("connectDevice failure reason:$reason address:${device.deviceAddress}")
        val errorReason =
            reason == 0 // ERROR
        // Only reason 0 is retried, and only while retryCount is 0 or 1, so at most two retries
        // follow the first try: count 0 retries as 1, 1 as 2, and 2 falls through.
        if (errorReason && retryCount < 2) {
            WifiDirectScanActivity.logScan("retryConnectDevice count:${retryCount + 1} address:${device.deviceAddress}")
            activity.recoverConnection(device, retryCount + 1, "connectError", false)
            return
        }
        // Giving up also clears recovering before searching stops.
        activity.recovering = false
        activity.stopSearching()
        CommonUtils.showToastResource(R.string.wifi_connect_failed)
    }
}

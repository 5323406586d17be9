/*
 * Runs delayed checks on a pending connection to one address. Each check acts only while the
 * activity still has connecting set, the same connectionAddress and the same connectionToken, so
 * checks left from an earlier attempt only log. A mode-1 check that finds the peer CONNECTED or
 * INVITED posts a mode-2 check after 1 second and a mode-3 check after 5 seconds on the root view;
 * any other status fails the attempt. Failing clears the connection flags, stops searching and
 * shows the connect-failed toast.
 */
package com.nornelix.daqiandy.ui.wifidirect

import android.net.wifi.p2p.WifiP2pDevice
import com.nornelix.daqiandy.utils.CommonUtils
import com.hugewaves.vidiwave.R

// mode 0: confirm connection info, 1: connect timeout, 2: pending grace check, other: pending grace timeout
internal class ConnectionPollTask2(
    private val activity: WifiDirectScanActivity,
    private val address: String,
    private val token: Int,
    private val mode: Int,
) : Runnable {
    override fun run() {
        // Every mode returns inside the when except mode 1 with a non-pending peer, so the failure
        // steps at the bottom run only for that case.
        var connected = false
        when (mode) {
            0 -> {
                // The attempt is still current, so connection info is requested instead of
                // failing.
                if (activity.connectionAddress == address && activity.connecting && token == activity.connectionToken) {
                    WifiDirectScanActivity.logScan("connectionPoll timeout confirm requestInfo address:$address token:$token")
                    activity.requestConnectionInfo()
                    return
                }
                WifiDirectScanActivity.logScan("connectionPoll timeout skipped address:$address connecting:${activity.connecting} current:${activity.connectionAddress} token:$token currentToken:${activity.connectionToken}")
                return
            }

            1 -> {
                if (activity.connectionAddress != address || !activity.connecting || token != activity.connectionToken) {
                    WifiDirectScanActivity.logScan("connectionPoll timeout skipped address:$address connecting:${activity.connecting} current:${activity.connectionAddress} token:$token currentToken:${activity.connectionToken}")
                    return
                }

                // The listed peers are searched first, then selectedDevice only when its address
                // matches. If neither has the address, the status is null, which counts as not
                // pending and fails the attempt.
                val deviceStatus =
                    activity.viewModel.items.find { it.deviceAddress == address }?.status
                        ?: activity.selectedDevice?.takeIf { it.deviceAddress == address }?.status
                // A connected or invited peer still gets a grace period before giving up
                connected = deviceStatus == WifiP2pDevice.CONNECTED || deviceStatus == WifiP2pDevice.INVITED
                WifiDirectScanActivity.logScan("connectionPoll pendingStatus address:$address status:$deviceStatus pending:$connected")
                if (connected) {
                    WifiDirectScanActivity.logScan("connectionPoll timeout pending grace address:$address")
                    // Both checks are posted together. At 1 s, mode 2 requests connection info. At
                    // 5 s, mode 3 fails the attempt unless connecting, the address or the token
                    // has changed by then.
                    activity.binding.root.postDelayed(
                        ConnectionPollTask2(
                            activity,
                            address,
                            token,
                            2
                        ), 1_000L
                    )
                    activity.binding.root.postDelayed(
                        ConnectionPollTask2(
                            activity,
                            address,
                            token,
                            3
                        ), 5_000L
                    )
                    return
                }
            }

            2 -> {
                if (activity.connectionAddress == address && activity.connecting && token == activity.connectionToken) {
                    WifiDirectScanActivity.logScan("connectionPoll pending grace requestInfo address:$address token:$token")
                    activity.requestConnectionInfo()
                    return
                }
                WifiDirectScanActivity.logScan("connectionPoll pending grace skipped address:$address connecting:${activity.connecting} current:${activity.connectionAddress} token:$token currentToken:${activity.connectionToken}")
                return
            }

            else -> {
                // This timeout also clears groupRequested, which the mode-1 failure path at the
                // bottom leaves as it is.
                if (activity.connectionAddress == address && activity.connecting && token == activity.connectionToken) {
                    activity.connecting = false
                    activity.recovering = false
                    activity.connectionEstablished = false
                    activity.groupRequested = false
                    activity.connectionAddress = null
                    WifiDirectScanActivity.logScan("connectionPoll pending grace timeout address:$address")
                    activity.stopSearching()
                    CommonUtils.showToastResource(R.string.wifi_connect_failed)
                } else {
                    WifiDirectScanActivity.logScan("connectionPoll pending grace timeout skipped address:$address connecting:${activity.connecting} current:${activity.connectionAddress} token:$token currentToken:${activity.connectionToken}")
                }
                return
            }
        }
        activity.connecting = false
        activity.recovering = false
        activity.connectionEstablished = false
        activity.connectionAddress = null
        WifiDirectScanActivity.logScan("connectionPoll timeout address:$address")
        activity.stopSearching()
        CommonUtils.showToastResource(R.string.wifi_connect_failed)
    }
}

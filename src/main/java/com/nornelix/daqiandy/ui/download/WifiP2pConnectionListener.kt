/*
 * Reacts to Wi-Fi Direct connection info for one of two screens picked by actionId. With 0,
 * adapter is cast to WifiDirectFragment; with any other value, to WifiDirectScanActivity. A wrong
 * pairing throws ClassCastException. On the fragment, a client device that is waiting as server
 * connects back to the group owner. On the scan screen, a client starts one socket connection on a
 * background thread. Becoming group owner instead clears connection state and broadcasts the
 * selected peer so it connects back. socketConnectStarted and reverseGroupOwnerStarted keep each
 * path from starting twice.
 */
package com.nornelix.daqiandy.ui.download

import android.net.wifi.p2p.WifiP2pDevice
import android.net.wifi.p2p.WifiP2pInfo
import android.net.wifi.p2p.WifiP2pManager
import app.media2.CallbackDelegate
import com.nornelix.daqiandy.ui.wifidirect.ScanStateRunnable
import com.nornelix.daqiandy.ui.wifidirect.WifiDirectScanActivity
import com.nornelix.daqiandy.utils.CommonUtils
import com.hugewaves.vidiwave.R
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * 连接后续处理
 */
class WifiP2pConnectionListener(val adapter: Any, val actionId: Int) :
    WifiP2pManager.ConnectionInfoListener {

    override fun onConnectionInfoAvailable(info: WifiP2pInfo?) {
        when (actionId) {
            0 -> {
                adapter as WifiDirectFragment
                WifiDirectFragment.logConnect(
                    "receiver connectionInfo groupFormed:" + info?.groupFormed + " isGroupOwner:" + info?.isGroupOwner + " address:" + info?.groupOwnerAddress
                        ?.hostAddress + " waiting:" + adapter.serverWaiting
                )
                // info may be null on this path. The code goes on only for a formed group in which
                // this device is a client, and only while serverWaiting is set.
                if (info != null && info.groupFormed && !info.isGroupOwner) {
                    val groupOwnerAddress = info.groupOwnerAddress
                    if (groupOwnerAddress != null && adapter.serverWaiting) {
                        adapter.reverseConnect(groupOwnerAddress)
                    }
                }
            }

            else -> {
                adapter as WifiDirectScanActivity
                // info!! throws if null arrives here, unlike the fragment branch, which tolerates
                // null.
                WifiDirectScanActivity.logScan(
                    "connectionInfo groupFormed:" + info!!.groupFormed +
                            " isGroupOwner:" + info.isGroupOwner +
                            " address:" + info.groupOwnerAddress?.hostAddress +
                            " selected:" + adapter.selectedDevice?.deviceAddress
                )
                if (info.groupFormed
                    && info.groupOwnerAddress != null
                    && !info.isGroupOwner
                ) {
                    // Connect to the group owner only once per attempt
                    if (adapter.socketConnectStarted) {
                        WifiDirectScanActivity.logScan("connectToGroupOwner skipped socketConnectStarted:true")
                        return
                    }
                    // The flag is set before the thread starts, so a repeated callback takes the
                    // early return above. In this code, only the group-owner branch clears it.
                    adapter.socketConnectStarted = true
                    WifiDirectScanActivity.logScan(
                        "connectToGroupOwner start address:" + info.groupOwnerAddress.hostAddress
                    )
                    val wifiDirectUtils = adapter.wifiDirectUtils
                    val device = adapter.selectedDevice
                    // The callback is installed before the thread starts, so it is already in
                    // place when the background work runs. 25 is passed as it stands.
                    wifiDirectUtils.connectionCallback = CallbackDelegate(adapter, 25)
                    // The connect runs off the main thread with the owner address, the selected
                    // device (which may be null) and 15.
                    Thread(androidx.camera.core.impl.BackgroundTask(wifiDirectUtils, info.groupOwnerAddress, device, 15)).start()
                } else if (info.groupFormed && info.isGroupOwner) {
                    // This device became group owner: ask the selected peer to connect back
                    if (adapter.reverseGroupOwnerStarted) {
                        WifiDirectScanActivity.logScan("reverseGroupOwner skipped started:true")
                    } else {
                        val device = adapter.selectedDevice
                        // With no peer to hand the role to, this path clears the connection flags
                        // and pendingConnection, resets the scan state and shows a failure toast.
                        // reverseGroupOwnerStarted stays false, so a later callback can try again.
                        if (device == null) {
                            adapter.isConnecting = false
                            adapter.isConnected = false
                            adapter.socketConnectStarted = false
                            adapter.pendingConnection = null
                            WifiDirectScanActivity.logScan("reverseGroupOwner selectedDevice null")
                            adapter.resetScanState()
                            CommonUtils.showToastResource(R.string.wifi_connect_failed)
                        } else {
                            // The flag is marked first so repeated callbacks log and skip. The
                            // outgoing connection flags are cleared, and reverseAttemptCount
                            // counts this attempt.
                            adapter.reverseGroupOwnerStarted = true
                            adapter.isConnecting = false
                            adapter.isConnected = false
                            adapter.socketConnectStarted = false
                            adapter.pendingConnection = null
                            adapter.reverseAttemptCount++
                            WifiDirectScanActivity.logScan("reverseGroupOwner start device:" + device.deviceAddress)
                            // The device is posted on the bus key
                            // wifi_direct_reverse_device_connect. Subscribers to that key with the
                            // WifiP2pDevice type receive it.
                            LiveEventBus.get("wifi_direct_reverse_device_connect", WifiP2pDevice::class.java)
                                .post(device)
                            // ScanStateRunnable with 0 runs 300 ms later on the main thread
                            // through the root view.
                            adapter.binding.root.postDelayed(ScanStateRunnable(adapter, 0), 300L)
                        }
                    }
                } else {
                    // Any other state, such as a formed group with no owner address yet, is only
                    // logged and waits for a later callback.
                    WifiDirectScanActivity.logScan(
                        "connectionInfo wait groupFormed:" + info.groupFormed +
                                " hasOwnerAddress:" + (info.groupOwnerAddress != null) +
                                " isGroupOwner:" + info.isGroupOwner
                    )
                }
            }
        }

    }

}

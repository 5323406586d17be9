/*
 * Takes the result of a peer request and publishes it. All peers are logged, only peers with a
 * non-blank name are kept, the view model's items are replaced with them, and a copy goes to the
 * adapter.
 */
package com.nornelix.daqiandy.ui.wifidirect

import android.net.wifi.p2p.WifiP2pDevice
import android.net.wifi.p2p.WifiP2pDeviceList
import android.net.wifi.p2p.WifiP2pManager
import app.logging2.AppHelper

class PeerListCallback(
    private val activity: WifiDirectScanActivity,
    private val isManualSearch: Boolean,
) : WifiP2pManager.PeerListListener {
    override fun onPeersAvailable(peersList: WifiP2pDeviceList) {
        peersList.deviceList.forEach { peer ->
            WifiDirectScanActivity.logScan("requestPeers peer name:${peer.deviceName} address:${peer.deviceAddress} status:${peer.status}")
        }
        val visiblePeers = peersList.deviceList.filter { !it.deviceName.isNullOrBlank() }
        WifiDirectScanActivity.logScan("requestPeers result totalPeers:${peersList.deviceList.size} visiblePeerSize:${visiblePeers.size}")
        visiblePeers.forEach { peer ->
            AppHelper.logInfoTagged("WifiDirectScanActivity peer name:${peer.deviceName} address:${peer.deviceAddress} status:${peer.status}")
            // Each visible peer that is already CONNECTED becomes selectedDevice and triggers a
            // connection-info request, so with several such peers the last one stays selected.
            if (peer.status == WifiP2pDevice.CONNECTED) {
                activity.selectedDevice = peer
                activity.requestConnectionInfo()
            }
        }
        activity.viewModel.items.clear()
        activity.viewModel.items.addAll(visiblePeers)
        // toList hands the adapter a separate list from items.
        activity.peerAdapter.setList(activity.viewModel.items.toList())
        // Another discovery is scheduled only when auto search is active and this callback was
        // made for a manual search.
        if (activity.autoSearchActive && isManualSearch) {
            activity.scheduleAutoDiscoverPeers()
        }
    }
}

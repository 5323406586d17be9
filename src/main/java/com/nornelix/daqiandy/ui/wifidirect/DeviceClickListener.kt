/*
 * Handles two events for the scan activity. A tap on a peer row's send view starts or recovers a
 * connection to that peer. A permission-request result either starts a search or stops it with a
 * toast.
 */
package com.nornelix.daqiandy.ui.wifidirect

import android.net.wifi.p2p.WifiP2pDevice
import android.view.View
import com.nornelix.daqiandy.utils.CommonUtils
import com.hugewaves.vidiwave.R

class DeviceClickListener(
    private val activity: WifiDirectScanActivity,
) : com.chad.library.adapter.base.listener.OnItemChildClickListener,
    androidx.activity.result.ActivityResultCallback<Map<String, Boolean>> {
    override fun onItemChildClick(
        adapter: com.chad.library.adapter.base.BaseQuickAdapter<*, *>,
        view: View,
        position: Int,
    ) {
        // Taps on other child views of the row are ignored.
        if (view.id != R.id.tv_send) {
            return
        }

        activity.selectedDevice = activity.peerAdapter.data[position] as WifiP2pDevice
        val device = activity.peerAdapter.data[position] as WifiP2pDevice
        WifiDirectScanActivity.logScan("connect click name:${device.deviceName} address:${device.deviceAddress} status:${device.status} position:$position")
        // Auto-search and the refresh icon are stopped, the status text becomes connecting, and
        // discoveryRunnable is taken off the handler and run once from index 0.
        activity.stopAutoSearch()
        activity.binding.ivLoading.clearAnimation()
        activity.binding.ivRefresh.visibility = View.GONE
        activity.statusTextRes = R.string.wifi_direct_connecting
        activity.mainHandler.removeCallbacks(activity.discoveryRunnable)
        activity.discoveryIndex = 0
        activity.discoveryRunnable.run()
        // A tap during a connection or recovery forces recovery from retry count 0 instead of
        // opening a second connect.
        if (activity.connecting || activity.recovering) {
            WifiDirectScanActivity.logScan("manual retry during connection recovery address:${device.deviceAddress} connecting:${activity.connecting} recovering:${activity.recovering}")
            activity.groupRequested = false
            activity.recoverConnection(device, 0, "manualRetry", force = true)
            return
        }
        // A peer that is already CONNECTED skips the connect step and only asks for connection
        // info.
        if (device.status == WifiP2pDevice.CONNECTED) {
            WifiDirectScanActivity.logScan("connect click alreadyConnected requestConnectionInfo")
            activity.groupRequested = false
            activity.requestConnectionInfo()
            return
        }
        // groupRequested is cleared on each of the three paths before the connection work starts.
        activity.groupRequested = false
        activity.connectDevice(device, 0)
    }

    override fun onActivityResult(result: Map<String, Boolean>) {
        WifiDirectScanActivity.logScan("permission result granted:${activity.hasRequiredPermissions()} result:$result")
        // If permission is granted, the search runs with true; if it is denied, a toast is shown
        // and searching stops.
        if (activity.hasRequiredPermissions()) {
            activity.searchDevices(true)
            return
        }
        CommonUtils.showToastResource(R.string.location_permission_denied)
        activity.stopSearching()
    }
}

/*
 * Runs one of two Wi-Fi Direct start actions on a WifiDirectFragment; both are refused with a
 * toast while wifiDirectUtils reports a transfer running.
 */
package com.nornelix.daqiandy.ui.download

import androidx.lifecycle.lifecycleScope
import com.nornelix.daqiandy.utils.CommonUtils
import com.hugewaves.vidiwave.R
import kotlinx.coroutines.launch

/**
 * Mode 0 starts the Wi-Fi Direct check; any other mode resets the connection state
 * and starts discovery when the device supports Wi-Fi Direct.
 */
class WifiDirectActionRunner (
    private val fragment: WifiDirectFragment,
    private val mode: Int
) : Function0<Unit> {
    override fun invoke() {
        if (this.mode == 0) {
            with(fragment) {
                if (wifiDirectUtils.running) {
                    CommonUtils.showToastResource(R.string.transfer_in_progress)
                } else {
                    // The check runs in the view lifecycle's scope, so it is cancelled once the
                    // fragment's view is destroyed.
                    val lifecycleScope = getViewLifecycleOwner().lifecycleScope
                    lifecycleScope.launch { checkWifiDirect() }
                }
            }
        } else {
            with(fragment) {
                if (wifiDirectUtils.running) {
                    CommonUtils.showToastResource(R.string.transfer_in_progress)
                } else {
                    // The reverse-connect flag, the attempt counter and the view model's
                    // initialized flag are cleared before a new attempt, so each run starts from a
                    // fresh state.
                    reverseConnectStarted = false
                    attemptCount = 0
                    viewModel.initialized = false
                    // Without the Wi-Fi Direct system feature only a toast appears and
                    // checkPermissionAndStart is never reached.
                    if (!wifiDirectUtils.context.packageManager.hasSystemFeature("android.hardware.wifi.direct")) {
                        CommonUtils.showToastResource(R.string.wifi_unavailable)
                    } else {
                        checkPermissionAndStart()
                    }
                }
            }
        }
    }
}

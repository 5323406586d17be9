package com.nornelix.daqiandy.ui.download

import androidx.lifecycle.viewModelScope
import app.analytics.EventTracker
import app.dispatch.DispatchRunnable
import app.device.DeviceUtils
import com.nornelix.daqiandy.ui.wifidirect.WifiDirectTransferService
import kotlinx.coroutines.launch

/**
 * WifiDirectActionHandler's action 3 (clearing the transfer list): no app code constructs
 * WifiDirectActionHandler, and the branch launches ClearTransferListCoroutine, which stands nowhere in the
 * tree.
 */
class WifiDirectActionHandlerUnstarted(val adapter: WifiDirectFragment, val kind: Int) {
    fun invoke(it: Any?) {
        when (kind) {
            3 -> {
                val viewModel = adapter.viewModel
                // The stored list is cleared in the background. The adapter data and selection are
                // cleared at once, and the buttons are disabled because nothing is left to select.
                viewModel.viewModelScope.launch(block = ClearTransferListCoroutine(viewModel, null))
                adapter.adapter.clearSelection()
                adapter.adapter.D(mutableListOf(), DispatchRunnable(adapter.adapter, null, 7))
                adapter.setButtonsEnabled(false)
                val isRunning =
                    adapter.wifiDirectUtils.running || WifiDirectTransferService.running
                // The transfer is cancelled only if either side reports it running. Disconnect and
                // group removal always run.
                if (isRunning) {
                    DeviceUtils.cancelWifiDirectTransfer(adapter.requireContext())
                }
                adapter.wifiDirectUtils.disconnect()
                adapter.dismissDialogAndStop()
                adapter.removeGroup()
            }
            else -> null
        }
    }
}

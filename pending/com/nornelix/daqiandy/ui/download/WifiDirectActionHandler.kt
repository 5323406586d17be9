package com.nornelix.daqiandy.ui.download

import androidx.lifecycle.viewModelScope
import app.analytics.EventTracker
import app.dispatch.DispatchRunnable
import app.device.DeviceUtils
import com.nornelix.daqiandy.ui.wifidirect.WifiDirectTransferService
import kotlinx.coroutines.launch

/**
 * 页面按钮点击
 */
class WifiDirectActionHandler(val adapter: WifiDirectFragment, val actionId: Int) :
    Function1<Any?, Unit> {

    /**
     * actionId picks the action; the argument is ignored.
     */
    override fun invoke(it: Any?) {
        when (actionId) {
            0 -> {
                EventTracker.logDataFreeEvent(1)
                adapter.activity?.apply {
                    // The runner is passed to requireLogin rather than run here, so it depends on
                    // that login check.
                    adapter.viewModel.requireLogin(this, WifiDirectActionRunner(adapter, 0))
                }
            }

            1 -> {
                EventTracker.logDataFreeEvent(2)
                adapter.activity?.apply {
                    adapter.viewModel.requireLogin(this, WifiDirectActionRunner(adapter, 1))
                }
            }

            2 -> {
                // Reuses the receive button's click handling.
                adapter.binding.btnReceive.performClick()
            }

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

            else -> {
                // Any other actionId falls back to a download sync.
                adapter.viewModel.syncUserDownloads()
            }
        }
    }
}

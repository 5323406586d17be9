/*
 * Dispatches page button taps by actionId, and the argument is ignored. Values 0 and 1 log a
 * data-free event with the same number and then run WifiDirectActionRunner behind requireLogin.
 * Value 2 replays a tap on the receive button, and any other value syncs user downloads.
 */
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

    override fun invoke(it: Any?) {
        when (actionId) {
            0 -> {
                EventTracker.logDataFreeEvent(1)
                // Without an activity nothing runs, but the event is still logged.
                adapter.activity?.apply {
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
                adapter.binding.btnReceive.performClick()
            }


            else -> {
                adapter.viewModel.syncUserDownloads()
            }
        }
    }
}

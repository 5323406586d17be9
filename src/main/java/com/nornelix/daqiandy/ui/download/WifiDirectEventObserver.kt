/*
 * Routes WifiDirectFragment events by the type code: 0 logs the connected device and schedules
 * WifiDirectTask a second later, 1 logs a reverse connection and, if a film is selected, writes
 * its progress and connects to send it, 2 hands a transfer event to handleTransferStatus, and 3
 * and other codes launch view-model coroutines for a FilmEntity.
 */
package com.nornelix.daqiandy.ui.download

import android.net.wifi.p2p.WifiP2pDevice
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import app.ads.events.DeviceUnbindAction
import com.nornelix.daqiandy.room.entity.FilmEntity
import kotlinx.coroutines.launch
import app.analytics.WifiDirectTransferEvent

class WifiDirectEventObserver(val fragment: WifiDirectFragment, val type: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (type) {
            0 -> {
                // The cast allows null, in which case every logged field prints as null.
                val wifiP2pDevice = value as WifiP2pDevice?
                val deviceAddress = wifiP2pDevice?.deviceAddress
                val deviceName = wifiP2pDevice?.deviceName
                val status = wifiP2pDevice?.status
                WifiDirectFragment.logConnect("event WIFI_DIRECT_DEVICE_CONNECT device:$deviceAddress name:$deviceName status:$status")
                // postDelayed queues the task on the root view's UI thread after 1000 ms.
                fragment.binding.root.postDelayed(WifiDirectTask(fragment, 0), 1000L)
            }

            1 -> {
                val wifiP2pDevice = value as WifiP2pDevice?
                val deviceAddress = wifiP2pDevice?.deviceAddress
                val deviceName = wifiP2pDevice?.deviceName
                val status = wifiP2pDevice?.status
                WifiDirectFragment.logConnect("event WIFI_DIRECT_REVERSE_DEVICE_CONNECT device:$deviceAddress name:$deviceName status:$status")
                val selectedFilm = fragment.adapter.getSelectedFilm()
                if (selectedFilm == null) {
                    WifiDirectFragment.logConnect("reverse send server skipped selected film is null")
                } else {
                    WifiDirectFragment.logConnect("reverse send server start film:${selectedFilm.episodeId}")
                    // Progress for the episode is written with zero values before the connection
                    // starts.
                    fragment.viewModel.updateDownloadProgress(selectedFilm.episodeId, 0, 7, "0KB/s", transferType = 0)
                    fragment.wifiDirectUtils.connect(DeviceUnbindAction(fragment, selectedFilm, false, 28))
                }
            }

            2 -> {
                val transferEvent = value as WifiDirectTransferEvent
                fragment.handleTransferStatus(transferEvent)
            }

            3 -> {
                val filmEntity = value as FilmEntity
                // Only a non-null resolution below 3 triggers the update: 2 launches it, while 3
                // or null does nothing.
                if (filmEntity.resolution != null && filmEntity.resolution!! < 3) {
                    val viewModel = fragment.viewModel
                    viewModel.viewModelScope.launch(block = UpdateTransferEntitySuspend(viewModel, filmEntity))
                }
            }
            
            else -> {
                // Any code outside 0 to 3 casts the value to FilmEntity, which throws
                // ClassCastException for other types.
                val event = value as FilmEntity
                val viewModel = fragment.viewModel
                viewModel.viewModelScope.launch { FilmExtraContinuation(viewModel, event) }
            }
        }
    }
}

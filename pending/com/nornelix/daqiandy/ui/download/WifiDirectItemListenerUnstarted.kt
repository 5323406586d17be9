/*
 * Unstarted: nothing in the app constructs or calls WifiDirectItemListener, and it reads updateEpisodeStatus, which stand
 * nowhere in the tree. It waits here, out of the build, until a screen starts it.
 */
package com.nornelix.daqiandy.ui.download

import android.content.Intent
import android.provider.Settings
import android.view.View
import app.adapter.TransferAdapter
import app.analytics.EventTracker
import app.device.DeviceUtils
import logging.LogUtil as DebugLog
import com.nornelix.daqiandy.ui.filmdetail.VideoContentLauncher as FilmDetailNavigator
import com.nornelix.daqiandy.ui.localplay.LocalContentPlayActivity
import com.nornelix.daqiandy.ui.wifidirect.WifiDirectScanActivity
import com.nornelix.daqiandy.utils.CommonUtils
import com.hugewaves.vidiwave.R

/**
 * 列表项点击
 */
class WifiDirectItemListener(val adapter: WifiDirectFragment) : com.chad.library.adapter.base.listener.OnItemClickListener,
    androidx.activity.result.ActivityResultCallback<Map<String, Boolean>>, com.chad.library.adapter.base.listener.OnItemChildClickListener {

    /**
     * Handles taps on child views of a row; position indexes adapter.adapter.data.
     */
    override fun onItemChildClick(v: com.chad.library.adapter.base.BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (view.id) {
            R.id.img_select -> {
                val transferAdapter = adapter.adapter
                val entity = transferAdapter.data.getOrNull(position)
                if (entity != null) {
                    val lastPosition = transferAdapter.selectedIndex
                    transferAdapter.selectedKey = transferAdapter.buildFilmKey(entity.filmEntity)
                    // selectedIndex is looked up by key, not set to position, so it is the first
                    // row whose key matches. If two rows share a key, it can point to an earlier
                    // row than the one tapped.
                    transferAdapter.selectedIndex = transferAdapter.data.indexOfFirst {
                        transferAdapter.buildFilmKey(it.filmEntity) == transferAdapter.selectedKey
                    }
                    // Every row's flag is rewritten. This clears rows with the old key and marks
                    // every row that shares the new key.
                    for (item in transferAdapter.data) {
                        item.selectState = transferAdapter.buildFilmKey(item.filmEntity) == transferAdapter.selectedKey
                    }
                    // Refresh the previously selected row and the newly selected one
                    if (lastPosition != -1 && lastPosition < transferAdapter.data.size) {
                        // lastPosition was read before the key changed, so this redraws the row
                        // that just lost its selection. The check skips -1 (no earlier selection)
                        // and indexes beyond a list that has shrunk. Payload 0 asks for a partial
                        // bind instead of a full rebind.
                        transferAdapter.notifyItemChanged(lastPosition, 0)
                    }
                    if (transferAdapter.selectedIndex != -1) {
                        // selectedIndex is -1 only when no row matches the new key. It cannot be
                        // -1 just after entity came from data, but the check keeps the call in
                        // range.
                        transferAdapter.notifyItemChanged(transferAdapter.selectedIndex, 0)
                    }
                }
                // The buttons are enabled even when position was out of range and entity is null.
                adapter.setButtonsEnabled(true)
                if (entity != null) {
                    DebugLog.d(
                        "BluetoothTransFragment blueTransAdapter:",
                        entity.filmEntity.localPath
                    )
                }
            }

            R.id.llDetailInfo -> {
                // The event is logged before the activity check, so it is counted even when the
                // fragment has no activity and nothing opens.
                EventTracker.logDownloadMainEvent(1)
                adapter.activity?.apply {
                    val data = adapter.adapter.data
                    // This guards against a stale position after the list has shrunk. movieId is
                    // converted with toLong and passed with inputType "600" as it stands.
                    if (data.size > position) {
                        FilmDetailNavigator.startVideoActivity(
                            this@apply,
                            data[position].filmEntity.movieId.toLong(),
                            inputType = "600"
                        )
                    }
                }
            }

            R.id.tv_status -> {
                // This branch indexes data directly, so an out-of-range position throws here,
                // unlike the two branches above.
                val transEntity = adapter.adapter.data[position]
                // Only these four status values react to the tap. Every other status ignores it.
                if (transEntity.status == 2 ||
                    transEntity.status == 6 ||
                    transEntity.status == 7 ||
                    transEntity.status == 4
                ) {
                    // transferRole 0 counts as the receiver. The flag goes with status 1 to
                    // updateEpisodeStatus.
                    val isReceiver = transEntity.transferRole == 0
                    // The Wi-Fi Direct transfer is cancelled before the status update.
                    // requireContext throws if the fragment is detached.
                    DeviceUtils.cancelWifiDirectTransfer(adapter.requireContext())
                    adapter.viewModel.updateEpisodeStatus(
                        transEntity.filmEntity.episodeId,
                        1,
                        isReceiver
                    )
                }
            }
        }
    }

    override fun onItemClick(v: com.chad.library.adapter.base.BaseQuickAdapter<*, *>, view: View, position: Int) {
        val entity = adapter.adapter.data[position]
        // Rows whose enablePlay is false ignore the tap. Position is not range-checked.
        if (entity.enablePlay) {
            adapter.activity?.apply {
                val intent = Intent(this, LocalContentPlayActivity::class.java)
                // The film is passed under the key "filmEntity", so the play screen must read the
                // same key.
                intent.putExtra("filmEntity", entity.filmEntity)
                startActivity(intent)
            }
        }
    }

    /**
     * The granted map is not read. hasPermission is checked again instead, so partial grants
     * follow that method's rule.
     */
    override fun onActivityResult(result: Map<String, Boolean>) {
        if (adapter.hasPermission()) {
            val wifiDirectUtils = adapter.wifiDirectUtils
            val isWifiEnabled = wifiDirectUtils.isWifiEnabled()
            if (!isWifiEnabled) {
                CommonUtils.showToastResource(R.string.wifi_unavailable)
                // If Wi-Fi is off, a toast appears and the system Wi-Fi settings open. Nothing
                // resumes afterwards, so the user must start again.
                adapter.startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
            } else if (adapter.viewModel.initialized) {
                //跳转到搜索
                adapter.requireContext().apply {
                    // If viewModel.initialized is true, the scan screen opens. Otherwise the
                    // fragment starts waiting as server through startServerWaitConnection.
                    startActivity(Intent(this, WifiDirectScanActivity::class.java))
                }
            } else {
                adapter.startServerWaitConnection()
            }
        } else {
            // Without permission, only a toast is shown and no Wi-Fi check runs.
            CommonUtils.showToastResource(R.string.location_permission_denied)
        }
    }

}

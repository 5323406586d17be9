/*
 * Checks that a film is selected and that Wi-Fi Direct is usable before opening the device scan
 * screen.
 */
package com.nornelix.daqiandy.ui.download

import android.content.Intent
import com.nornelix.daqiandy.ui.wifidirect.WifiDirectScanActivity
import com.nornelix.daqiandy.utils.CommonUtils
import com.hugewaves.vidiwave.R

/**
 * 检查前置条件并启动设备扫描界面
 *
 */
internal suspend fun WifiDirectFragment.checkWifiDirect() {
    // Without a selected film, nothing is reset or checked.
    adapter.getSelectedFilm() ?: return
    // Connection retry state is reset before any check, so it is cleared even when a check below
    // stops early.
    reverseConnectActive = false
    attemptCount = 0
    viewModel.initialized = true
    // 检查设备是否支持 Wi-Fi Direct
    if (!wifiDirectUtils.context.packageManager.hasSystemFeature("android.hardware.wifi.direct")) {
        CommonUtils.showToastResource(R.string.wifi_unavailable)
        return
    }
    // 检查 Wi-Fi 是否已开启
    if (!wifiDirectUtils.isWifiEnabled()) {
        // With Wi-Fi off, control passes to checkPermissionAndStart and the scan screen is not
        // opened here.
        checkPermissionAndStart()
        return
    }
    val context = requireContext()
    context.startActivity(Intent(context, WifiDirectScanActivity::class.java))
}

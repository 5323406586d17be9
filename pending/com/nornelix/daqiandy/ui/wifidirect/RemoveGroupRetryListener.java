/*
 * Handles the extra removeGroup that the verify step issues when a group is still formed. Both
 * outcomes are logged. Then scheduleConnectionRecovery is called with the same device, retry
 * count, reason and token, with cleanupRound raised by one. The verify listener treats any round
 * of 1 or more as the signal to reconnect instead of removing again.
 */
package com.nornelix.daqiandy.ui.wifidirect;

import app.dispatch.MiscHelpers;

import android.net.wifi.p2p.WifiP2pDevice;
import android.net.wifi.p2p.WifiP2pManager;

// 连接恢复：再次移除组后，无论成败都进入下一轮清理。
public final class RemoveGroupRetryListener implements WifiP2pManager.ActionListener {
    public final String reason;
    public final WifiDirectScanActivity activity;
    public final int retry;
    public final WifiP2pDevice device;
    public final int token;
    /**
     * Round of the verify pass that asked for this removal. The next round is this value plus one;
     * for example, 0 becomes 1.
     */
    public final int cleanupRound;

    public RemoveGroupRetryListener(int token, int retry, int cleanupRound, WifiP2pDevice wifiP2pDevice, WifiDirectScanActivity wifiDirectScanActivity, String str) {
        this.activity = wifiDirectScanActivity;
        this.reason = str;
        this.token = token;
        this.device = wifiP2pDevice;
        this.retry = retry;
        this.cleanupRound = cleanupRound;
    }

    @Override
    public final void onFailure(int reasonCode) {
        String str = this.reason;
        StringBuilder sb = MiscHelpers.newBuilderFour(reasonCode, "connectionRecovery verify removeGroup failure reasonCode:", " reason:", str, " token:");
        int token = this.token;
        sb.append(token);
        String string = sb.toString();
        int flags = WifiDirectScanActivity.DEFAULT_FLAGS;
        WifiDirectScanActivity wifiDirectScanActivity = this.activity;
        wifiDirectScanActivity.getClass();
        WifiDirectScanActivity.logScan(string);
        WifiP2pDevice wifiP2pDevice = this.device;
        int retry = this.retry;
        // Failure still advances the round, so a removal that keeps failing cannot repeat at round
        // 0.
        wifiDirectScanActivity.scheduleConnectionRecovery(wifiP2pDevice, retry, str, token, this.cleanupRound + 1);
    }

    @Override
    public final void onSuccess() {
        String str = this.reason;
        String str2 = "connectionRecovery verify removeGroup success reason:" + str + " token:" + this.token;
        int flags = WifiDirectScanActivity.DEFAULT_FLAGS;
        WifiDirectScanActivity wifiDirectScanActivity = this.activity;
        wifiDirectScanActivity.getClass();
        WifiDirectScanActivity.logScan(str2);
        WifiDirectScanActivity wifiDirectScanActivity2 = this.activity;
        WifiP2pDevice wifiP2pDevice = this.device;
        int retry = this.retry;
        wifiDirectScanActivity2.scheduleConnectionRecovery(wifiP2pDevice, retry, str, this.token, this.cleanupRound + 1);
    }
}

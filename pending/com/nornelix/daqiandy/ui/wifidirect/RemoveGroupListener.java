/*
 * Continues recovery after the first removeGroup. Success and failure are both logged, then
 * scheduleConnectionRecovery is called with the same device, retry count, reason and token,
 * starting at cleanup round 0.
 */
package com.nornelix.daqiandy.ui.wifidirect;

import app.dispatch.MiscHelpers;

import android.net.wifi.p2p.WifiP2pDevice;
import android.net.wifi.p2p.WifiP2pManager;

// 连接恢复：移除组后，无论成败都从第 0 轮清理开始安排恢复。
public final class RemoveGroupListener implements WifiP2pManager.ActionListener {
    public final String reason;
    public final WifiDirectScanActivity activity;
    public final int retry;
    public final WifiP2pDevice device;
    public final int token;

    public RemoveGroupListener(WifiDirectScanActivity wifiDirectScanActivity, String str, int token, WifiP2pDevice wifiP2pDevice, int retry) {
        this.activity = wifiDirectScanActivity;
        this.reason = str;
        this.token = token;
        this.device = wifiP2pDevice;
        this.retry = retry;
    }

    @Override
    public final void onFailure(int reasonCode) {
        String str = this.reason;
        WifiDirectScanActivity.logScan(MiscHelpers.newBuilderFour(reasonCode, "connectionRecovery removeGroup failure reasonCode:", " reason:", str, " token:").append(this.token).toString());
        // reasonCode only appears in the log. The round passed on is 0 either way, so a failure
        // here does not use up the one extra removal the verify listener allows below round 1.
        this.activity.scheduleConnectionRecovery(this.device, this.retry, str, this.token, 0);
    }

    @Override
    public final void onSuccess() {
        String str = this.reason;
        WifiDirectScanActivity.logScan("connectionRecovery removeGroup success reason:" + str + " token:" + this.token);
        this.activity.scheduleConnectionRecovery(this.device, this.retry, str, this.token, 0);
    }
}

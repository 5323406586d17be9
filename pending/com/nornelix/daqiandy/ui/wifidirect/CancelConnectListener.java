/*
 * Handles the result of the cancel-connect step of connection recovery. It logs the result and
 * then asks the WifiP2pManager to remove the group through a RemoveGroupListener. That listener
 * gets the same activity, reason, token, device and retry count. The manager and channel are kept
 * only for that removeGroup call. The other fields pass through unchanged, so later steps can
 * compare the token with the activity's current one.
 */
package com.nornelix.daqiandy.ui.wifidirect;

import app.dispatch.MiscHelpers;

import android.net.wifi.p2p.WifiP2pDevice;
import android.net.wifi.p2p.WifiP2pManager;

// 连接恢复：取消连接后，无论成败都移除组。
public final class CancelConnectListener implements WifiP2pManager.ActionListener {
    /**
     * Free-text label that is repeated in every log line of this recovery chain.
     */
    public final String reason;
    public final WifiDirectScanActivity activity;
    public final int retry;
    public final WifiP2pDevice device;
    public final int token;
    public final WifiP2pManager manager;
    public final WifiP2pManager.Channel channel;

    public CancelConnectListener(WifiDirectScanActivity wifiDirectScanActivity, String str, int token, WifiP2pManager wifiP2pManager, WifiP2pManager.Channel channel, WifiP2pDevice wifiP2pDevice, int retry) {
        this.activity = wifiDirectScanActivity;
        this.reason = str;
        this.token = token;
        this.manager = wifiP2pManager;
        this.channel = channel;
        this.device = wifiP2pDevice;
        this.retry = retry;
    }

    @Override
    public final void onFailure(int reasonCode) {
        String str = this.reason;
        WifiDirectScanActivity.logScan(MiscHelpers.newBuilderFour(reasonCode, "connectionRecovery cancelConnect failure reasonCode:", " reason:", str, " token:").append(this.token).toString());
        this.manager.removeGroup(this.channel, new RemoveGroupListener(this.activity, str, this.token, this.device, this.retry));
    }

    @Override
    public final void onSuccess() {
        String str = this.reason;
        WifiDirectScanActivity.logScan("connectionRecovery cancelConnect success reason:" + str + " token:" + this.token);
        this.manager.removeGroup(this.channel, new RemoveGroupListener(this.activity, str, this.token, this.device, this.retry));
    }
}

/*
 * Chooses the next recovery step from the platform's WifiP2pInfo. Each callback is first logged
 * with the group state, owner address, reason, token and round. The callback is then ignored
 * unless the activity is still recovering under the same connectionToken. If no group is formed,
 * or at least one extra cleanup round has already run, recovery ends by clearing the flag and
 * calling connectDevice with the stored device and retry count. Otherwise the group is removed
 * again through a RemoveGroupRetryListener, which carries the round forward.
 */
package com.nornelix.daqiandy.ui.wifidirect;

import android.net.wifi.p2p.WifiP2pDevice;
import android.net.wifi.p2p.WifiP2pInfo;
import android.net.wifi.p2p.WifiP2pManager;

import androidx.media3.exoplayer.f_2;

import util.HashUtils;

import java.net.InetAddress;

// 连接恢复：若组仍存在则再移除一次（至多一轮），否则重新连接设备。
public final class ConnectionRecoveryVerifyListener implements WifiP2pManager.ConnectionInfoListener {
    public final WifiDirectScanActivity activity;
    public final String reason;
    public final int token;
    public final WifiP2pManager manager;
    public final int retry;
    public final WifiP2pManager.Channel channel;
    public final WifiP2pDevice device;
    public final int cleanupRound;

    public ConnectionRecoveryVerifyListener(WifiDirectScanActivity wifiDirectScanActivity, String str, int token, int cleanupRound, WifiP2pManager wifiP2pManager, WifiP2pManager.Channel channel, WifiP2pDevice wifiP2pDevice, int retry) {
        this.activity = wifiDirectScanActivity;
        this.reason = str;
        this.token = token;
        this.cleanupRound = cleanupRound;
        this.manager = wifiP2pManager;
        this.channel = channel;
        this.device = wifiP2pDevice;
        this.retry = retry;
    }

    @Override
    public final void onConnectionInfoAvailable(WifiP2pInfo wifiP2pInfo) {
        int flags = WifiDirectScanActivity.DEFAULT_FLAGS;
        boolean groupFormed = wifiP2pInfo.groupFormed;
        boolean isGroupOwner = wifiP2pInfo.isGroupOwner;
        InetAddress inetAddress = wifiP2pInfo.groupOwnerAddress;
        // groupOwnerAddress can be null when no group exists, so the log records null instead of
        // dereferencing it.
        String address = inetAddress != null ? inetAddress.getHostAddress() : null;
        StringBuilder sb = f_2.l("connectionRecovery verify groupFormed:", groupFormed, " isGroupOwner:", isGroupOwner, " address:");
        String str = this.reason;
        f_2.z(sb, address, " reason:", str, " token:");
        int token = this.token;
        sb.append(token);
        sb.append(" cleanupRound:");
        int cleanupRound = this.cleanupRound;
        sb.append(cleanupRound);
        WifiDirectScanActivity.logScan(sb.toString());
        WifiDirectScanActivity wifiDirectScanActivity = this.activity;
        boolean recovering = wifiDirectScanActivity.recovering;
        // Same stale check as the runnable. A newer connection attempt changes connectionToken, so
        // results for the old attempt are dropped.
        if (!recovering || token != wifiDirectScanActivity.connectionToken) {
            WifiDirectScanActivity.logScan("connectionRecovery verify skipped reason:" + str + " recovering:" + recovering + " token:" + token + " currentToken:" + wifiDirectScanActivity.connectionToken);
            return;
        }
        // Example: at round 0 with a formed group, the group is removed one more time. At round 1
        // or above, the reconnect branch runs even if the group is still formed.
        if (!wifiP2pInfo.groupFormed || cleanupRound >= 1) {
            WifiP2pDevice wifiP2pDevice = this.device;
            int retry = this.retry;
            WifiDirectScanActivity.logScan(new StringBuilder(HashUtils.newBuilderFive("connectionRecovery reconnect reason:", str, " address:", wifiP2pDevice.deviceAddress, " retry:")).append(retry).append(" token:").append(token).toString());
            // The flag is cleared before connectDevice, so callbacks still pending from this chain
            // fail their recovering check and skip.
            wifiDirectScanActivity.recovering = false;
            wifiDirectScanActivity.connectDevice(wifiP2pDevice, retry);
            return;
        }
        WifiDirectScanActivity.logScan("connectionRecovery verify stillFormed retryRemove reason:" + str + " token:" + token);
        this.manager.removeGroup(this.channel, new RemoveGroupRetryListener(token, this.retry, cleanupRound, this.device, wifiDirectScanActivity, str));
    }
}

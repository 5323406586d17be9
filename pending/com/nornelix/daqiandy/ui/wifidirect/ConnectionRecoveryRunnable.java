/*
 * Runs one recovery check. If the activity is still recovering and its connectionToken equals the
 * token captured here, it requests the current connection info. A ConnectionRecoveryVerifyListener
 * receives that info along with the cleanup round, device and retry count. If the recovering flag
 * is cleared or the token is stale, the run only logs and does nothing, so steps left over from an
 * older connection attempt have no effect. If the manager or channel is missing, recovery ends:
 * the flag is cleared, searching stops and a connect-failed toast is shown.
 */
package com.nornelix.daqiandy.ui.wifidirect;

import android.net.wifi.p2p.WifiP2pDevice;
import android.net.wifi.p2p.WifiP2pManager;

import com.nornelix.daqiandy.utils.CommonUtils;
import com.hugewaves.vidiwave.R;

// 连接恢复：令牌仍有效时查询当前连接信息，否则跳过。
public final class ConnectionRecoveryRunnable implements Runnable {
    public final WifiDirectScanActivity activity;
    public final int token;
    public final String reason;
    public final int retry;
    public final WifiP2pDevice device;
    /**
     * Number of extra removeGroup passes already made. It is passed on so the verify step can cap
     * them.
     */
    public final int cleanupRound;

    public ConnectionRecoveryRunnable(int token, int cleanupRound, int retry, WifiP2pDevice wifiP2pDevice, WifiDirectScanActivity wifiDirectScanActivity, String str) {
        this.cleanupRound = cleanupRound;
        this.activity = wifiDirectScanActivity;
        this.token = token;
        this.reason = str;
        this.retry = retry;
        this.device = wifiP2pDevice;
    }

    @Override
    public final void run() {
        WifiDirectScanActivity scanActivity = this.activity;
        boolean recovering = scanActivity.recovering;
        int token = this.token;
        String str = this.reason;
        if (recovering && token == scanActivity.connectionToken) {
            WifiP2pManager wifiP2pManager = scanActivity.manager;
            if (wifiP2pManager != null) {
                WifiP2pManager.Channel channel = scanActivity.channel;
                if (channel != null) {
                    wifiP2pManager.requestConnectionInfo(channel, new ConnectionRecoveryVerifyListener(scanActivity, str, token, this.cleanupRound, wifiP2pManager, channel, this.device, this.retry));
                    return;
                }
                // Clearing recovering first makes any later runnable or listener carrying this
                // token skip as well, because each one checks the flag.
                scanActivity.recovering = false;
                WifiDirectScanActivity.logScan("connectionRecovery reconnect channelUnavailable reason:".concat(str));
                scanActivity.stopSearching();
                CommonUtils.showToastResource(Integer.valueOf(R.string.wifi_connect_failed));
                return;
            }
            scanActivity.recovering = false;
            WifiDirectScanActivity.logScan("connectionRecovery reconnect managerUnavailable reason:".concat(str));
            scanActivity.stopSearching();
            CommonUtils.showToastResource(Integer.valueOf(R.string.wifi_connect_failed));
            return;
        }
        WifiDirectScanActivity.logScan("connectionRecovery reconnect skipped reason:" + str + " recovering:" + recovering
                + " token:" + token + " currentToken:" + scanActivity.connectionToken);
    }
}

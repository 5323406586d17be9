/*
 * Reports the results of three Wi-Fi Direct calls, chosen by kind: 0 is discoverPeers on the scan
 * activity, 1 is the removeGroup run before discovery on that activity, and any other value is the
 * removeGroup run before waiting on WifiDirectFragment. target is cast to the type that matches
 * kind, so the two must be set together. In the scan activity's removeGroup case, discovery always
 * follows: right away on success, or through a posted task on failure.
 */
package com.nornelix.daqiandy.ui.wifidirect;

import android.net.wifi.p2p.WifiP2pManager;
import android.os.Handler;

import app.binding.BluetoothScanBinding;
import app.binding.DataFreeShareBinding;

import com.nornelix.daqiandy.ui.download.WifiDirectFragment;
import com.nornelix.daqiandy.ui.download.WifiDirectTask;

// 发现设备及发现前移除组的结果处理；原因码 2（忙）时延迟 800ms 再继续。
public final class WifiDirectDiscoverListener implements WifiP2pManager.ActionListener {
    public final int kind;
    public final Object target;

    public WifiDirectDiscoverListener(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void onFailure(int i) {
        // Delay before the follow-up task. It stays 0 except for reason code 2, which
        // WifiP2pManager defines as BUSY; that case waits 800 ms.
        long j = 0;
        switch (this.kind) {
            case 0:
                WifiDirectScanActivity scanActivity = (WifiDirectScanActivity) this.target;
                // On failure the discovery round is marked finished, which case 4 of
                // ScanStateRunnable also does after a successful round.
                scanActivity.discoveryRoundRunning = false;
                WifiDirectScanActivity.logScan("discoverPeers failure reason:" + i);
                scanActivity.scheduleAutoDiscoverPeers();
                break;
            case 1:
                WifiDirectScanActivity scanActivity2 = (WifiDirectScanActivity) this.target;
                WifiDirectScanActivity.logScan("removeGroup before discover failure reason:" + i);
                if (i == 2) {
                    j = 800;
                }
                ((BluetoothScanBinding) scanActivity2.getBinding()).getRoot().postDelayed(new ScanStateRunnable(scanActivity2, 6), j);
                break;
            default:
                WifiDirectFragment fragment = (WifiDirectFragment) this.target;
                WifiDirectFragment.logConnect("receive removeGroup before wait failure reason:" + i);
                if (i == 2) {
                    j = 800;
                }
                ((DataFreeShareBinding) fragment.getBinding()).root.postDelayed(new WifiDirectTask(fragment, 1), j);
                break;
        }
    }

    @Override
    public final void onSuccess() {
        switch (this.kind) {
            case 0:
                WifiDirectScanActivity scanActivity = (WifiDirectScanActivity) this.target;
                int flags = WifiDirectScanActivity.DEFAULT_FLAGS;
                scanActivity.getClass();
                WifiDirectScanActivity.logScan("discoverPeers success");
                Handler handler = scanActivity.discoveryHandler;
                // After success, peers are requested at 1.5 s. At 5 s the round is marked finished
                // and peers are requested again with true.
                handler.postDelayed(new ScanStateRunnable(scanActivity, 3), 1500L);
                handler.postDelayed(new ScanStateRunnable(scanActivity, 4), 5000L);
                break;
            case 1:
                WifiDirectScanActivity scanActivity2 = (WifiDirectScanActivity) this.target;
                WifiDirectScanActivity.logScan("removeGroup before discover success");
                scanActivity2.discoverPeers();
                break;
            default:
                WifiDirectFragment fragment = (WifiDirectFragment) this.target;
                WifiDirectFragment.logConnect("receive removeGroup before wait success");
                fragment.discoverPeers();
                break;
        }
    }
}

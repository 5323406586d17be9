/*
 * Runnable whose kind selects one step of the Wi-Fi Direct scan screen. 0 finishes the activity; 1
 * and any other unlisted value start discovery; 2 resets the refresh icon; 3 and 4 request peers;
 * 5 clears connectionEstablished and finishes. WifiDirectDiscoverListener posts kinds 3, 4 and 6.
 */
package com.nornelix.daqiandy.ui.wifidirect;

import app.binding.BluetoothScanBinding;

// 扫描页的各类延时任务，按 kind 区分。
public final class ScanStateRunnable implements Runnable {
    public final int kind;
    public final WifiDirectScanActivity activity;

    public ScanStateRunnable(WifiDirectScanActivity wifiDirectScanActivity, int kind) {
        this.kind = kind;
        this.activity = wifiDirectScanActivity;
    }

    @Override
    public final void run() {
        WifiDirectScanActivity scanActivity = this.activity;
        switch (this.kind) {
            case 0: {
                int flags = WifiDirectScanActivity.DEFAULT_FLAGS;
                scanActivity.finish();
                break;
            }
            case 1: {
                int flags = WifiDirectScanActivity.DEFAULT_FLAGS;
                scanActivity.discoverPeers();
                break;
            }
            case 2: {
                // Resets the refresh icon: it is enabled again, its rotation goes back to 0, and
                // it is hidden (8 is View.GONE).
                scanActivity.resultsShown = false;
                BluetoothScanBinding bluetoothScanBinding = (BluetoothScanBinding) scanActivity.getBinding();
                bluetoothScanBinding.ivRefresh.setEnabled(true);
                bluetoothScanBinding.ivRefresh.setRotation(0.0f);
                bluetoothScanBinding.ivRefresh.setVisibility(8);
                break;
            }
            case 3: {
                int flags = WifiDirectScanActivity.DEFAULT_FLAGS;
                // Early request passes false. Kind 4 passes true after marking the discovery round
                // finished.
                scanActivity.requestPeers(false);
                break;
            }
            case 4:
                scanActivity.discoveryRoundRunning = false;
                scanActivity.requestPeers(true);
                break;
            case 5:
                scanActivity.connectionEstablished = false;
                scanActivity.finish();
                break;
            default: {
                int flags = WifiDirectScanActivity.DEFAULT_FLAGS;
                scanActivity.discoverPeers();
                break;
            }
        }
    }
}

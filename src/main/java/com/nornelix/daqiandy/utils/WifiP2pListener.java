/*
 * Wi-Fi P2P callbacks; ErrorNotifyRunnable reports connect failures through onConnectFailed.
 */
package com.nornelix.daqiandy.utils;

import android.net.wifi.p2p.WifiP2pDevice;

public interface WifiP2pListener {
    void onDeviceAvailable(WifiP2pDevice device);

    void onDiscoveryStarted();

    void onConnectFailed(String message);
}

/*
 * Logs the outcome of a WifiP2pManager action through the fragment's connect log, and changes no
 * state.
 */
package com.nornelix.daqiandy.ui.download;

import android.net.wifi.p2p.WifiP2pManager;

public final class WifiDiscoverCallback implements WifiP2pManager.ActionListener {
    @Override
    public final void onFailure(int i) {
        // The reason is the integer code that WifiP2pManager passes to onFailure.
        WifiDirectFragment.logConnect("receive discover failure reason:" + i);
    }

    @Override
    public final void onSuccess() {
        WifiDirectFragment.logConnect("receive discover success");
    }
}

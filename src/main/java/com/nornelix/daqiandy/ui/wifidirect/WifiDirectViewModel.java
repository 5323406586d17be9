package com.nornelix.daqiandy.ui.wifidirect;

import android.net.wifi.p2p.WifiP2pDevice;

import com.nornelix.base.base.BaseViewModel;

import java.util.ArrayList;
import java.util.Collection;

public final class WifiDirectViewModel extends BaseViewModel {

    /**
     * Starts empty. The reference is final, but the list itself stays mutable.
     */
    public final ArrayList<WifiP2pDevice> items = new ArrayList<>();

    /** Replaces the listed peers with the devices of the latest scan. */
    public final void updateDevices(Collection<WifiP2pDevice> devices) {
        items.clear();
        items.addAll(devices);
    }
}

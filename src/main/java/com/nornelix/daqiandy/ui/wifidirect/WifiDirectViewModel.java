package com.nornelix.daqiandy.ui.wifidirect;

import android.net.wifi.p2p.WifiP2pDevice;

import com.nornelix.base.base.BaseViewModel;

import java.util.ArrayList;

public final class WifiDirectViewModel extends BaseViewModel {

    /**
     * Starts empty. The reference is final, but the list itself stays mutable.
     */
    public final ArrayList<WifiP2pDevice> items = new ArrayList<>();
}
